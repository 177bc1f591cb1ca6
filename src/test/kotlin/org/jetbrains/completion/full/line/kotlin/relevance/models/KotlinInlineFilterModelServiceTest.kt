/*
 * Checks that the service maps each filter state to its provider class and that repeated calls on
 * one service instance return the same object.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import kotlin.test.Test
import kotlin.test.assertIs
import kotlin.test.assertSame

class KotlinInlineFilterModelServiceTest {
    @Test
    fun picksProviderOnceByState() {
        assertIs<KotlinInlineFilterModelProviderV2>(KotlinInlineFilterModelService(FilterModelState.UseVersion2).getModelProvider())
        assertIs<KotlinInlineFilterModelProvider>(KotlinInlineFilterModelService(FilterModelState.UseDefault).getModelProvider())
        val silent = KotlinInlineFilterModelService(FilterModelState.Silent)
        assertIs<KotlinInlineFilterModelProvider>(silent.getModelProvider())
        // Getting the same instance twice shows the provider is chosen once and kept, not rebuilt
        // on each call.
        assertSame(silent.getModelProvider(), silent.getModelProvider())
    }
}
