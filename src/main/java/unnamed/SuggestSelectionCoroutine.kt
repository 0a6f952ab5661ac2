/*
 * Asks the classifier for a suggested selection around the start and end of the range, then stores
 * a classification for the suggested range. On API 31 and later, a classification that comes with
 * the result is stored directly under the owner's lock. Otherwise owner.classifyRange is called
 * with the same classifier. The suggested range is returned wrapped in ScaleValue.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier

import java.util.Objects

/** Asks the text classifier for a suggested selection around [range] and returns the suggested range. */
class SuggestSelectionCoroutine(
  private val range: Long,
  private val owner: Repository,
  private val source: CharSequence,
) {
  suspend operator fun invoke(classifier: TextClassifier): ScaleValue {
        TextSelectionRequests.prepare()
        val request = TextSelectionRequests.newBuilder(source, ScaleValue.start(range), ScaleValue.end(range))
            .setDefaultLocales(owner.defaultLocales())
        if (Build.VERSION.SDK_INT >= 31) {
          request.applyApi31Options()
        }
        val result = classifier.suggestSelection(request.build())
        val result2 = rangeOf(result.selectionStartIndex, result.selectionEndIndex)
        if (Build.VERSION.SDK_INT >= 31 && result.textClassification != null) {
          owner.lock.acquire()
          try {
            owner.selection.value = WordSelection(source, result2, Objects.requireNonNull(result.textClassification))
          } finally {
            // Releasing in finally frees the lock even if building the WordSelection throws.
            owner.lock.release(null)
          }
        } else {
          owner.classifyRange(source, result2, classifier)
        }
        return ScaleValue(result2)
  }
}
