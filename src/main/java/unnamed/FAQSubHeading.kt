/*
 * One FAQ sub-heading with its link, made Serializable so it can nest inside FAQHeading.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FAQSubHeading(@SerializedName("sub_heading") val sub_heading:String,
                         @SerializedName("link") val link:String) :Serializable
