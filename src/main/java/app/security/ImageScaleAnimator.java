/*
 * Plays an endless breathing scale animation on an ImageView, moving both axes between two scale
 * values, and stops it when the view leaves its window.
 */
package app.security;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public class ImageScaleAnimator {

    public static void animateScale(ImageView imageView, float start, float end, long duration) {
        // 创建一个ValueAnimator实例
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        // 设置更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat makes the animated value a Float, so this cast is safe; X and Y get the
                // same value so the image keeps its proportions.
                float scale = (float) animation.getAnimatedValue();
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
        });

        // 设置重复模式为呼吸效果
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE plays each repeat backwards, so a run from 1.0 to 1.2 goes 1.0→1.2→1.0 and
        // repeats with no jump.
        animator.setRepeatMode(ValueAnimator.REVERSE);

        // The endless animation ends when the view leaves its window, so it holds no screen.
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Cancel is final: the attach callback is empty, so if the view is attached again
                // the animation does not restart.
                animator.cancel();
            }
        });

        // 启动动画
        animator.start();
    }
}
