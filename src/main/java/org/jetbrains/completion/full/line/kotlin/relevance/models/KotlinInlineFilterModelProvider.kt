/*
 * Kotlin relevance provider returned for the default and silent filter states.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

class KotlinInlineFilterModelProvider : KotlinRelevanceModelProvider
