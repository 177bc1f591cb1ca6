/*
 * Marker type both Kotlin inline filter providers implement; it declares no members.
 */
package org.jetbrains.completion.full.line.kotlin.relevance.models

interface KotlinRelevanceModelProvider
