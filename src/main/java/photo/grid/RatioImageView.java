/*
 * An image view that, given a positive target length, rescales its measured size so its longer
 * side equals that length while the shorter side keeps the aspect ratio. It also tints its
 * drawable gray while pressed when darkening is enabled. NineGridLayout sets the target for a
 * single photo and clears it for grid cells.
 */
package photo.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片根据比率进行相应调整
 */

public class RatioImageView extends AppCompatImageView {
	private boolean darkenOnClick; // 点击时 是否变暗
	private float ratio = 0.0f; // 长边的目标长度，短边按图片的长宽比进行缩放

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置图片是否变暗
	 * @param darkenOnClick
     */
	public void setDarkenOnClick(boolean darkenOnClick) {
		this.darkenOnClick = darkenOnClick;
	}

	/**
	 * 设置边长的比例值
	 * @param ratio
     */
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 设置的比例不大于0.0f，不进行比例设置
		if (ratio <= 0.0F) {
			return;
		}

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int newWidth = width;
		int newHeight = height;

		// 长边设为ratio，短边等比缩放
		if (width > height) {
			// Example: measured at 200 by 100 with ratio 300, the width becomes 300 and the height
			// (int)(100 * 300) / 200 = 150; a square gets ratio on both sides.
			newHeight = (int) (height * ratio) / width;
			newWidth = (int) ratio;
		} else if (height > width) {
			newWidth = (int) (width * ratio) / height;
			newHeight = (int) ratio;
		} else {
			newWidth = (int) ratio;
			newHeight = (int) ratio;
		}

		this.setMeasuredDimension(newWidth, newHeight);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 设置RatioImageView可以进行点击
		this.setClickable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// mutate() keeps the gray filter on this drawable instead of on every drawable
				// that shares its state; up or cancel clears it, and the event still goes to super
				// so clicks work.
				Drawable background = getDrawable();
				if (darkenOnClick && null != background) {
					// 对视图进行颜色滤镜
					background.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				Drawable backgroundDrawable = getDrawable();
				if (darkenOnClick && null != backgroundDrawable){
					// 清空颜色滤镜，消除颜色滤镜效果
					backgroundDrawable.mutate().clearColorFilter();
				}
				break;
		}

		return super.onTouchEvent(event);
	}

}
