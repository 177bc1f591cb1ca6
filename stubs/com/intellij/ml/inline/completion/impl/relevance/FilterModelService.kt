// Stand-in for the IDE host, which loads the service and is not to be had here.
package com.intellij.ml.inline.completion.impl.relevance

abstract class FilterModelService {
    abstract fun getModelProvider(): Any
}
