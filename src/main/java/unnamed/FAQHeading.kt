/*
 * One FAQ section: a heading, image and support line with its nested sub-headings. It and
 * FAQSubHeading are both Serializable, so the whole tree can be Java-serialized.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FAQHeading(@SerializedName("heading") val heading: String,
                   @SerializedName("image") val image: String,
                   @SerializedName("support_line") val supportLine: String,
                   @SerializedName("sub_heading") val sub_heading:List<FAQSubHeading>): Serializable
