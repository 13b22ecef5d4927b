/*
 * Counts a TextView's text from one integer to another over a given time, showing each whole
 * number in between.
 */
package app.security;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class TextAnimator {

    public static void animateNumber(TextView textView, int start, int end, long duration) {
        // ofInt interpolates whole numbers, so a run from 0 to 100 over 1000 ms shows only
        // integers and ends exactly on 100.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        // 设置更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a boxed Integer, so toString gives plain digits with no
                // decimal part.
                textView.setText(animation.getAnimatedValue().toString());
            }
        });

        // 启动动画
        animator.start();
    }
}
