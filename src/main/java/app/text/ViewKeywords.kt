/*
 * Extracts lowercase keyword strings from Android views: visible text of a view subtree, a view's
 * hint, tag, content description and resource entry name, and the text of its siblings.
 * matchesAnyKey then checks those strings against keys by substring. The public helpers run under
 * CrashShieldHandler: when the class or shared instance is flagged as crashing, they return null
 * or false without running, and a caught throwable is reported and turns into the same result. The
 * companion also holds standalone index-range checks, an array growth rule and a type-projection
 * factory, and the class doubles as a Retrofit converter.
 */
package app.text

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.facebook.appevents.codeless.internal.ViewHierarchy
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.Regex
import retrofit2.Converter
import kotlin.jvm.internal.TypeReference
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import okhttp3.ResponseBody
import java.util.Locale

class ViewKeywords: Converter<ResponseBody, Long> {
    /**
     * Reads the whole body as a string and parses it as a decimal Long, so a non-numeric body
     * throws NumberFormatException.
     */
    override fun convert(o: ResponseBody): Long {
        return o.string().toLong()
    }

    fun collectText(view: View): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val texts = arrayListOf<String>()


            // EditText is a TextView subclass, so this test must come before the TextView branch;
            // typed input is never collected and yields an empty list.
            if (view is EditText) {
                return texts
            }

            if (view is TextView) {

                val text = view.text.toString()
                // Keeps text of 1 to 99 characters, so a 100-character label is dropped here even
                // though collectViewKeywords would keep it.
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            } else {
                // Any non-TextView is treated as a container: its children's texts are gathered
                // recursively in child order.
                val children = ViewHierarchy.getChildrenOfView(view)

                for (view in children) {
                    texts.addAll(collectText(view)!!)
                }

                return texts
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return null
    }

    companion object {

        @JvmStatic
        fun collectViewKeywords(view: View): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ViewKeywords::class.java)) return null
            try {

                val keywords = arrayListOf<String>()

                // Order in the result is hint, tag, content description, then resource entry name;
                // blank or over-long entries are filtered afterwards.
                keywords.add(ViewHierarchy.getHintOfView(view))

                val tag = view.tag

                if (tag != null) {
                    keywords.add(tag.toString())
                }


                val contentDescription = view.contentDescription

                if (contentDescription != null) {
                    keywords.add(contentDescription.toString())
                }

                try {
                    // An id of -1 means the view has no id, so no resource lookup is tried.
                    if (view.id != -1) {
                        // getResourceName gives "package:type/entry", for example "app:id/submit",
                        // which splits into two parts and contributes "submit"; names with any
                        // other slash count are skipped.
                        val split = Regex("/").split(view.resources.getResourceName(view.id))
                        if (split.size == 2) {
                            keywords.add(split[1])
                        }
                    }

                } catch (ignored: Resources.NotFoundException) {
                }

                val md2 = arrayListOf<String>()

                for (value in keywords) {
                    // Keeps values of 1 to 100 characters, lowercased with the default locale, so
                    // tag or id text can match lowercase keys.
                    if (value.isNotEmpty() && value.length <= 100) {
                        md2.add(value.lowercase(Locale.getDefault()))
                    }
                }



                return md2
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, ViewKeywords::class.java)
            }

            return null

        }

        @JvmField
        val defaultInstance = ViewKeywords()

        // Collects the text of the other children of the view's parent.
        @JvmStatic
        fun collectDescendantText(view: View): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ViewKeywords::class.java)) return null
            try {

                val texts = arrayListOf<String>()

                val parent = ViewHierarchy.getParentOfView(view)

                // A view without a parent yields an empty list rather than null.
                if(parent != null){
                    val children = ViewHierarchy.getChildrenOfView(parent)
                    for (other in children) {
                        // Identity comparison, so only the given view itself is skipped, not
                        // siblings that merely compare equal.
                        if (view !== other) {
                            texts += defaultInstance.collectText(other)!!
                        }
                    }
                }

                return texts
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, ViewKeywords::class.java)
            }
            return null
        }



        @JvmStatic
        fun matchesAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {

            if (CrashShieldHandler.isObjectCrashing(ViewKeywords::class.java)) return false

            try {
                // Returns true at the first indicator that contains any key as a substring; for
                // example "submit order" matches the key "order". Empty indicators or keys give
                // false.
                for (indicator in indicators) {

                    var matchesMid = false
                    // The inner match is shielded separately under defaultInstance, so a failure
                    // there only skips that indicator.
                    if (!CrashShieldHandler.isObjectCrashing(defaultInstance)) {
                        try {
                            matchesMid = keys.any { indicator.contains(it) }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, defaultInstance)
                        }
                    }
                    if (matchesMid) {
                        return true
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, ViewKeywords::class.java)
            }
            return false
        }

        @JvmField
        val secondInstance = ViewKeywords()

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indices are 0 through size - 1.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }


        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed, as a position just past the last
            // element.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkBoundsIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Checks the half-open range fromIndex until toIndex; bounds are tested before order,
            // so a range both out of bounds and inverted reports IndexOutOfBoundsException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // Grows by half, at least to minCapacity, capped near Int.MAX_VALUE.
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // For example, oldCapacity 10 gives 15; if minCapacity is 40, the result becomes 40
            // instead.
            var newCapacity = oldCapacity + (oldCapacity shr 1)
            if (newCapacity - minCapacity < 0)
                newCapacity = minCapacity
            if (newCapacity - 2147483639 > 0)
                // Only a request above the cap itself gets Int.MAX_VALUE.
                newCapacity = if (minCapacity > 2147483639)
                    Int.MAX_VALUE
                else
                    2147483639
            return newCapacity
        }

        @JvmStatic
        fun invariantProjection(x: TypeReference): KTypeProjection {
            // Wraps the type as an invariant projection, as in a plain type argument with no in or
            // out modifier.
            return KTypeProjection(KVariance.INVARIANT, x)
        }
    }
}
