/*
 * Colours the first occurrence of a substring inside a TextView's current text and writes the
 * result back. Null view, empty substring, empty text or no match leave the view untouched.
 */
package com.sina.sdk.base.utils;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class WyxSpannableUtils {

    public static void setPositionParamColor(TextView textView, String param, int color) {
        if (textView == null || TextUtils.isEmpty(param)) {
            return;
        }

        // The text is rebuilt from a plain string, so any spans already on the view are lost when
        // it is replaced.
        String content = textView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // indexOf finds only the first match; later occurrences stay uncoloured.
        final int start = content.indexOf(param);
        if (start == -1) {
            return;
        }

        try {
            SpannableString spannableString = new SpannableString(content);
            // color is a colour resource id resolved through ContextCompat; an id that cannot be
            // resolved throws and is caught below.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), color)), start, start + param.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
