/*
 * Turns chosen phrases inside a text into colored, tappable links that run a caller's action, and
 * then shows the result in a TextView.
 */
package app.security;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meldalia.www.R;

import java.util.Map;

public class ClickableTextHelper {

    /**
     * Each map key is a phrase to find in fullText, and its value is what runs when the phrase is
     * tapped; keys that don't occur are ignored.
     */
    public static void setClickableSpans(TextView textView, String fullText, Map<String, Runnable> actions) {
        SpannableString spannableString = new SpannableString(fullText);
        // 链接文字颜色资源 ID
        int linkColor = ContextCompat.getColor(textView.getContext(), R.color.link_text);

        for (Map.Entry<String, Runnable> entry : actions.entrySet()) {
            String targetText = entry.getKey();
            Runnable action = entry.getValue();

            // Only the first match gets a span. For fullText "Read the Terms" and key "Terms",
            // start is 9 and end is 14, so characters 9 to 13 become the link.
            int start = fullText.indexOf(targetText);
            if (start == -1) continue;
            int end = start + targetText.length();

            // 设置颜色
            spannableString.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    action.run(); // 执行自定义逻辑
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The link keeps the color from the ForegroundColorSpan but has no underline.
                    ds.setUnderlineText(false); // 去除下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // ClickableSpan only gets taps when the view has LinkMovementMethod; without this line the
        // links are colored but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored box from flashing over the link when it is
        // pressed.
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
