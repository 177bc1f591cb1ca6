/*
 * Kotlin relevance provider returned when the filter state selects version two.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

class KotlinInlineFilterModelProviderV2 : KotlinRelevanceModelProvider
