package com.jalrerio.utils

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** Shown only while the call is loading. */
fun View.manageVisibility(status: Resource.Status) {
    visibility = if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
}

/** Hidden while the call is loading. */
fun View.manageApiVisibility(status: Resource.Status) {
    // INVISIBLE keeps the view's space, so the layout does not shift while loading.
    // manageVisibility uses GONE instead.
    visibility = if (status == Resource.Status.LOADING) View.INVISIBLE else View.VISIBLE
}

/** Disabled while the call is loading. */
fun View.manageEnabled(status: Resource.Status) {
    // Both SUCCESS and ERROR enable the view again, so the user can retry after a failure.
    isEnabled = status != Resource.Status.LOADING
}

/** Shows a tick at the end of the field while it holds a valid mobile number. */
fun EditText.showValidMobile() {
    // Each call adds another watcher, so calling it twice on one field runs the check twice.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val tick = if (AppUtils.isValidMobile(s.toString())) android.R.drawable.checkbox_on_background else 0
            // Resource id 0 removes the end drawable, so the tick goes away as soon as the number
            // stops being valid.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, tick, 0)
        }
    })
}

/** Makes each given phrase of the text a link that runs its listener. */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for (link in links) {
        // Only the first occurrence becomes a link. A phrase missing from the text gives -1, and
        // setSpan then throws.
        val start = text.toString().indexOf(link.first)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) = link.second.onClick(view)
        }, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, taps never reach the ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
