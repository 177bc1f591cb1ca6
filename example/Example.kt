/*
 * Prints each upload entry from gzipping files under the first argument into the second, then
 * which provider class the Kotlin service picks for every filter state.
 */
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState
import java.nio.file.Paths
import org.jetbrains.completion.full.line.kotlin.relevance.models.KotlinInlineFilterModelService
import org.jetbrains.qodana.cloudclient.s3.computeAndGzipQDCloudS3Files

suspend fun main(args: Array<String>) {
    computeAndGzipQDCloudS3Files(Paths.get(args[0]), Paths.get(args[1])).forEach(::println)
    for (state in FilterModelState.values()) {
        println("$state: ${KotlinInlineFilterModelService(state).getModelProvider()::class.simpleName}")
    }
}
