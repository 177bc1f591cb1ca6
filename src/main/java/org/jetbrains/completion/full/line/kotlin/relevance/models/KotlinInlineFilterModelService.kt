/*
 * Chooses a Kotlin relevance model provider once, at construction, from the filter model state,
 * and returns that same instance on every request.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState

class KotlinInlineFilterModelService(filterModelState: FilterModelState) : FilterModelService() {
    /**
     * Silent gets the same default provider as UseDefault; only UseVersion2 selects the V2 one.
     */
    private val modelProvider: KotlinRelevanceModelProvider = when (filterModelState) {
        FilterModelState.UseVersion2 -> KotlinInlineFilterModelProviderV2()
        FilterModelState.UseDefault, FilterModelState.Silent -> KotlinInlineFilterModelProvider()
    }

    override fun getModelProvider(): KotlinRelevanceModelProvider {
        return modelProvider
    }
}
