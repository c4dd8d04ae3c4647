/*
 * Android view that turns touch input into smoothed ink, reports each point to a PadCallback and
 * keeps each finished stroke as a Stroke. Every pen-up dims the most recent strokes in steps. Once
 * the configured idle time passes with no new pen-down, a background FadeThread fades all ink to
 * zero, clears it and re-enables writing. The UI thread and FadeThread share strokes, path,
 * drawing and needsRedraw. A logo and two text lines are painted over the ink; points reach the
 * engine only after init succeeds, and start applies pen width, idle time and colour style.
 */
package com.velvalia.hcicloudui.hwr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvalia.hcicloudsdk.common.ParamProcessor;

import java.util.ArrayList;
import java.util.List;

public class JTHwrPadView extends View {

	/**
	 * Message 1 arrives upTime ms after a pen-up and starts the full fade-out; a pen-down removes
	 * it first, so writing again in time keeps the ink.
	 */
	private Handler strokeHandler = new Handler() {
		@Override
		public final void handleMessage(Message message) {
			switch (message.what) {
			case 1:
				getFadeThread().applyFade();
				if (callback != null)
					callback.onIdle();
				break;

			case 2:
				break;
			default:
				super.handleMessage(message);
				break;
			}
		}

	};
	/**
	 * Refreshes the watermark and reposts itself, so after init it runs every 30 seconds until
	 * release removes the message.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public final void handleMessage(Message message) {
			updateWatermark();
			refreshHandler.sendEmptyMessageDelayed(1, 30000L);
		}

	};

	interface PadCallback {
		void onStrokeStart(int x, int y);

		void onStrokeMove(int x, int y);

		void onStrokeEnd();

		void onIdle();
	};

	/**
	 * Waits on its own monitor until woken, then on each pass lowers every fading stroke by its
	 * speed, requests a redraw and sleeps delay ms.
	 */
	final class FadeThread extends Thread {
		private JTHwrPadView owner;
		private long delay;

		public FadeThread() {
			super();
			owner = JTHwrPadView.this;
			delay = 4L;
		}

		/**
		 * Run from strokeHandler when the idle time expires; clearing drawing blocks new ink until
		 * the loop has faded and cleared everything.
		 */
		public final void applyFade() {
			for (int i = 0; i < owner.strokes.size(); i++) {
				Stroke stroke = (Stroke) owner.strokes.get(i);
				// Speed is a thirtieth of the current alpha, so a stroke reaches zero in about 30
				// passes; at 255 it drops 8.5 per pass.
				stroke.fadeTo(0, stroke.alpha / 30.0F);
			}

			delay = 4L;
			owner.drawing = false;
			synchronized (this) {
				notify();
			}
		}

		/**
		 * The loop holds this thread's monitor except inside wait, so applyFade and
		 * fadeRecentStrokes can notify only while it waits; a pass that left a stroke fading skips
		 * the wait.
		 */
		public final synchronized void run() {
			Looper.prepare();
			do {
				try {
					if (!owner.needsRedraw) {
						wait();
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					break;
				}
				owner.needsRedraw = false;
				for (int i = 0; i < owner.strokes.size(); i++) {
					try {
						Stroke stroke = owner.strokes.get(i);
						if (!stroke.finished) {
							boolean newNeedsRedraw = false;
							if (stroke.fading) {
								if (stroke.targetAlpha < stroke.alpha) {
									stroke.alpha = (stroke.alpha - stroke.fadeSpeed) < 0 ? 0
											: (stroke.alpha - stroke.fadeSpeed);
									int newAlpha = (int) stroke.alpha;
									int curColor = stroke.color;
									// Keeps the RGB bits and replaces the alpha byte, e.g. alpha
									// 120.5 on 0xff0a77fd gives 0x780a77fd.
									curColor &= 0x00ffffff;
									curColor |= (newAlpha) << 24;
									stroke.color = curColor;

									// Values at or below 1 snap to zero so the stroke counts as
									// finished.
									if (stroke.alpha <= 1.0f) {
										stroke.alpha = 0;
										stroke.finished = true;
										stroke.fading = false;
									}

									newNeedsRedraw = true;
								} else {
									// A stroke parked at a level from alphaSteps stops here and
									// stays unfinished.
									stroke.fading = false;
									newNeedsRedraw = false;
								}
							}

							owner.needsRedraw = owner.needsRedraw
									| newNeedsRedraw;
							if (stroke.alpha == 0.0f)
								stroke.finished = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// 判断写字是否接收，如果已经接收就重新开启写字模式
				boolean validStrokes = true;
				for (int i = 0; i < owner.strokes.size(); i++) {
					Stroke stroke = owner.strokes.get(i);
					if (stroke != null) {
						if (!stroke.finished) {
							validStrokes = false;
							break;
						}
					}
				}

				// When every stroke is finished, or the list is empty, the ink is wiped and
				// writing re-enabled; sleeps last 1 ms until applyFade sets 4 again.
				if (validStrokes) {
					delay = 1L;
					synchronized (owner.strokes) {
						owner.path.reset();
						owner.strokes.clear();
						owner.dirtyRect.setEmpty();
						owner.started = false;
						owner.drawing = true;
					}
					owner.postInvalidate();
				} else {
					owner.postInvalidate();
				}

				// An interrupt, as release sends, ends the loop here or in wait.
				try {
					sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}

			} while (true);

			Looper.myLooper().quit();
			Looper.loop();
		}
	};

	/**
	 * One finished pen stroke with its own path, bounds copy and colour, whose alpha byte the fade
	 * thread keeps in step with alpha.
	 */
	final class Stroke {
		Path path;
		Rect bounds;
		int color;
		float alpha;
		int targetAlpha;
		float fadeSpeed;
		boolean finished;
		boolean fading;

		public Stroke(Path p, Rect r) {
			alpha = 255F;
			targetAlpha = 0;
			fadeSpeed = 8F;
			finished = false;
			fading = false;
			path = p;
			bounds = new Rect(r);
			color = settings.penColor;
		}

		/**
		 * Only a target below the current alpha starts a fade, so fadeTo(255) on a fresh stroke
		 * changes nothing.
		 */
		public final void fadeTo(int target, float speed) {
			if (target >= alpha) {
			} else {
				fading = true;
				targetAlpha = target;
				fadeSpeed = speed;
			}
		}
	}

	private Paint paint;
	private Rect dirtyRect = new Rect();
	private boolean started;
	private boolean hasPending;
	private PadCallback callback;
	private Rect writeArea;
	private int touchX;
	private int touchY;
	private int midX;
	private int midY;
	private int viewWidth;
	private int counter;
	List<Stroke> strokes ;
	private Path path;
	private HwrWatermark watermark;
	private RectF bounds;
	private FadeThread fadeThread;
	/**
	 * True while new ink may be drawn; false from applyFade until the fade thread has cleared all
	 * strokes.
	 */
	private volatile boolean drawing;
	private int backgroundColor;
	/**
	 * Target alphas from the newest stroke back to the twelfth newest.
	 */
	private int alphaSteps[];
	private boolean needsRedraw;
	private PenSettings settings;

	//笔迹样式
	private int style;

	//Logo大小
	private int logoWidth;
	private int logoHeight;

	//内容区上下间距
	private int marginTop;
	private int marginBottom;

	//左右Padding
	private int padding;

	//底线高度
	private int baselineOffset;

	//文字大小
	private int textSize;

	//默认文字颜色
	private int textColorDefault;
	//深色文字颜色
	private int textColorDark;

	//颜色风格
	public static final String PARAM_COLOR_STYLE = "colorStyle";
	//深色
	public static final String PARAM_COLOR_STYLE_DARK = "dark";
	//浅色
	public static final String PARAM_COLOR_STYLE_LIGHT= "light";
	//笔迹宽度
	public static final String PARAM_STROKE_WIDTH = "strokeWidth";
	//笔迹存留时间
	public static final String PARAM_UP_TIME = "upTime";

	/**
	 * Sets the defaults, light style 0 and a 24 by 24 logo among them, then builds the paint and
	 * starts the fade thread.
	 */
	public JTHwrPadView(Context context, AttributeSet attribute) {
		super(context, attribute);
		dirtyRect = new Rect();
		started = false;
		hasPending = false;
		writeArea = new Rect();
		counter = 0;
		strokes = new ArrayList<Stroke>();
		path = new Path();
		bounds = new RectF();
		drawing = true;
		backgroundColor = 0;
		alphaSteps = (new int[] { 255, 208, 176, 159, 136, 113, 92, 70, 49, 28,
				8, 0 });
		needsRedraw = false;
		settings = new PenSettings();
		style = 0;
		logoWidth = 24;
		logoHeight = 24;
		marginTop = 10;
		marginBottom = 10;
		padding = 0;
		baselineOffset = 1;
		textSize = 14;
		textColorDefault = 0xff81818a;
		textColorDark = 0xffe5e5e5;
		initPaint();
	}

	public JTHwrPadView(Context context) {
		super(context);
		dirtyRect = new Rect();
		started = false;
		hasPending = false;
		writeArea = new Rect();
		counter = 0;
		strokes = new ArrayList<Stroke>();
		path = new Path();
		bounds = new RectF();
		drawing = true;
		backgroundColor = 0;
		alphaSteps = (new int[] { 255, 208, 176, 159, 136, 113, 92, 70, 49, 28,
				8, 0 });
		needsRedraw = false;
		settings = new PenSettings();
		style = 0;
		logoWidth = 24;
		logoHeight = 24;
		marginTop = 10;
		marginBottom = 10;
		padding = 0;
		baselineOffset = 1;
		textSize = 14;
		textColorDefault = 0xff81818a;
		textColorDark = 0xffe5e5e5;
		initPaint();
	}

	/**
	 * Style 0 selects the light colours and 1 the dark; any other value keeps what settings
	 * already holds.
	 */
	private void applyTheme() {
		switch (style) {
		default:
			break;

		case 0:
			settings.backgroundColor = 0xffe6e6f6;
			settings.penColor = 0xff0a77fd;
			break;

		case 1:
			settings.backgroundColor = 0xff62626e;
			settings.penColor = 0xff43fdff;
			break;
		}
		backgroundColor = settings.backgroundColor;
		paint.setColor(settings.penColor);
		updateWatermark();
	}

	/**
	 * Draws a quadratic curve from the last midpoint to the midpoint of old and new, with old as
	 * control; from midpoint (10,10), old (20,10) and new (20,30) it ends at (20,20).
	 */
	private void drawSegment(int ox, int oy, int nx, int ny) {
		path.moveTo(midX, midY);
		path.quadTo(ox, oy, (ox + nx) / 2, (oy + ny) / 2);
		midX = (ox + nx) / 2;
		midY = (oy + ny) / 2;
	}

	/**
	 * Paint and watermark must exist before applyTheme, which colours the paint and updates the
	 * watermark.
	 */
	private void initPaint() {
		backgroundColor = settings.backgroundColor;
		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(android.graphics.Paint.Style.STROKE);
		paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
		paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
		paint.setColor(settings.penColor);
		paint.setStrokeWidth(settings.strokeWidth);
		getFadeThread().start();
		watermark = new HwrWatermark();
		applyTheme();
	}

	private void updateWatermark() {
		Bitmap bitmap = null;
		switch (style) {
		case 0:
			bitmap = BitmapFactory.decodeResource(
					getResources(),
					Utils.getDrawableIdByName(getContext(),
							"hcicloud_hwr_logo_blue"));
			break;

		case 1:
			bitmap = BitmapFactory.decodeResource(
					getResources(),
					Utils.getDrawableIdByName(getContext(),
							"hcicloud_hwr_logo_gray"));
			break;
		}
		watermark.update(bitmap, "灵云科技 源自清华 服务全球", "手写识别技术由灵云提供",
				getContext());
		invalidate();
	}

	private FadeThread getFadeThread() {
		if (fadeThread == null)
			fadeThread = new FadeThread();
		return fadeThread;
	}

	/**
	 * Dims recent strokes by age: with three strokes the newest targets 255, the next 208 and the
	 * oldest 176, each moving 8 per pass.
	 */
	private void fadeRecentStrokes() {
		int crntFadePosition = strokes.size() - 1;
		// Only the last twelve strokes, one per alphaSteps entry, are touched, which keeps i
		// inside the table.
		int end = strokes.size() - alphaSteps.length;
		if (end < 0) {
			end = 0;
		}
		Stroke stroke;
		for (int i = 0; crntFadePosition >= end; i++) {
			stroke = strokes.get(crntFadePosition);
			// Bounds of each non-transparent stroke join dirtyRect so the caller's invalidate
			// repaints them.
			if ((stroke.color & 0xff000000) != 0x00000000) {
				stroke.fadeTo(alphaSteps[i], 8F);
				dirtyRect.union(stroke.bounds);
			}
			crntFadePosition--;
		}

		if (!needsRedraw) {
			FadeThread fadethread = getFadeThread();
			synchronized (fadeThread) {
				fadethread.notify();
			}
		}
	}

	/**
	 * On success the engine becomes the PadCallback receiving touch points, and the watermark
	 * refresh starts.
	 */
	public boolean init(String config, JTHwrListener jsonListener) {
		boolean flag = HwrEngine.getInstance().init(config, jsonListener);
		if (flag) {
			callback = HwrEngine.getInstance();
			refreshHandler.sendEmptyMessageDelayed(1, 30000L);
		}
		return flag;
	}

	/**
	 * Paints background, stored strokes, the live path while drawing is true, then the watermark
	 * on top.
	 */
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backgroundColor);
		Rect rect = new Rect();
		canvas.getClipBounds(rect);
		// Exceptions while walking strokes are dropped so the rest still draws.
		try {
			for (int i = 0; i < strokes.size(); i++) {
				Stroke stroke = (Stroke) strokes.get(i);
				if ((stroke.color & 0xff000000) != 0x00000000 // <- fully
																// transparent,
																// nothing to
																// draw
						&& Rect.intersects(rect, stroke.bounds)) {
					paint.setColor(stroke.color);
					canvas.drawPath(stroke.path, paint);
				}

			}
		} catch (Exception exception) {
		}
		if (drawing) {
			paint.setColor(settings.penColor);
			canvas.drawPath(path, paint);
		}

		int PaintWidth = getWidth();
		// 灵云Logo
		int logoWidth = Utils.dip2px(getContext(), this.logoWidth);
		int logoHeight = Utils.dip2px(getContext(), this.logoHeight);
		int textSize = Utils.dip2px(getContext(), this.textSize);
		int marginTop = Utils.dip2px(getContext(), this.marginTop);
		int marginBottom = Utils.dip2px(getContext(), this.marginBottom);
		int padding = Utils.dip2px(getContext(), this.padding);
		int baselineOffset = Utils.dip2px(getContext(), this.baselineOffset);

		Paint mTextPaint = new Paint();
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setTextSize(textSize);
		switch (style) {
		case 0:
			mTextPaint.setColor(textColorDefault);
			break;
		case 1:
			mTextPaint.setColor(textColorDark);
			break;
		}

		int textTitleWidth = (int) mTextPaint.measureText(watermark.getTitle());
		int textSubtitleWidth = (int) mTextPaint.measureText(watermark
				.getSubtitle());
		// Centres logo, a textSize-wide gap and title; width 1000, logo 72, textSize 42, title 400
		// and padding 0 put the logo at 243 to 315 and the title at 357.
		int startPosWidth = (PaintWidth - logoWidth - textSize - textTitleWidth - padding) / 2;
		int endPosWidth = logoWidth + startPosWidth;
		int logoPaddingTop = marginTop;
		int logoPaddingBottom = logoHeight + logoPaddingTop;
		Bitmap logo = watermark.getLogo();
		if (logo != null)
			canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()), new Rect(startPosWidth,
					logoPaddingTop, endPosWidth, logoPaddingBottom), null);

		int textTitlePaddingWidth = endPosWidth + textSize;
		// Puts the title baseline half a text height below the logo's centre, raised by
		// baselineOffset.
		int textTitlePaddingTop = marginTop
				+ (logoHeight + textSize) / 2 - baselineOffset;

		canvas.drawText(watermark.getTitle(), textTitlePaddingWidth,
				textTitlePaddingTop, mTextPaint);

		int startPosWidthTand = (PaintWidth - textSubtitleWidth - padding) / 2;
		int exceptHeight = (logoHeight - textSize) / 2;
		int textSubtitlePaddingTop = getHeight() - marginBottom - exceptHeight
				- baselineOffset;

		canvas.drawText(watermark.getSubtitle(), startPosWidthTand,
				textSubtitlePaddingTop, mTextPaint);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	protected void onSizeChanged(int w, int h, int ow, int oh) {
		viewWidth = w;
		Rect rect = new Rect();
		getLocalVisibleRect(rect);
		int dy = rect.bottom - h;
		// Marks the bottom-right third, e.g. (600,400,900,600) for a 900 by 600 view, shifted by
		// how far the visible bottom differs from the height.
		writeArea.set((w << 1) / 3, (h << 1) / 3, w, h);
		writeArea.offset(0, dy + 0);
	}

	public boolean onTouchEvent(MotionEvent motionEvent) {
		// While the fade-out runs, touches only move the path's start point and add no ink.
		if (!drawing) {
			touchX = (int) motionEvent.getX();
			touchY = (int) motionEvent.getY();
			midX = touchX;
			midY = touchY;

			synchronized (strokes) {
				path.moveTo(touchX, touchY);
			}
		} else {
			int evtAction = motionEvent.getAction();
			if (evtAction == MotionEvent.ACTION_DOWN) {
				strokeHandler.removeMessages(2);
				strokeHandler.removeMessages(1);
				touchX = (int) motionEvent.getX();
				touchY = (int) motionEvent.getY();
				midX = touchX;
				midY = touchY;
				if (callback != null) {
					callback.onStrokeStart(touchX, touchY);
				}
				if (!started) {
					started = true;
				}
				drawing = true;
				path = new Path();
				path.moveTo(touchX, touchY);
				// A tiny curve at the touch point, so a tap without movement still leaves a dot.
				drawSegment(touchX - 1, touchY - 1, touchX + 1, touchY + 1);

			} else {
				// Batched history samples are replayed before the current point so fast moves keep
				// every sample.
				int batchSize = motionEvent.getHistorySize();
				for (int i = 0; i < batchSize; i++) {
					int x = (int) motionEvent.getHistoricalX(i);
					int y = (int) motionEvent.getHistoricalY(i);
					drawSegment(touchX, touchY, x, y);
					touchX = x;
					touchY = y;
					if (callback != null) {
						callback.onStrokeMove(touchX, touchY);
					}
				}
				int x = (int) motionEvent.getX();
				int y = (int) motionEvent.getY();
				drawSegment(touchX, touchY, x, y);
				touchX = x;
				touchY = y;
				if (callback != null) {
					callback.onStrokeMove(touchX, touchY);
				}
				
				// Any action other than down arrives here, but only move and up reset dirtyRect to
				// the path bounds grown by the stroke width.
				if (evtAction == MotionEvent.ACTION_MOVE) {
					if(!drawing) {
						return true;
					}
					path.computeBounds(bounds, true);
					dirtyRect.set((int) (bounds.left - paint.getStrokeWidth()),
							(int) (bounds.top - paint.getStrokeWidth()),
							(int) (bounds.right + paint.getStrokeWidth()),
							(int) (bounds.bottom + paint.getStrokeWidth()));
				} else if (evtAction == MotionEvent.ACTION_UP) {
					if (callback != null) {
						callback.onStrokeEnd();
					}
					path.computeBounds(bounds, true);
					dirtyRect.set((int) (bounds.left - paint.getStrokeWidth()),
							(int) (bounds.top - paint.getStrokeWidth()),
							(int) (bounds.right + paint.getStrokeWidth()),
							(int) (bounds.bottom + paint.getStrokeWidth()));
					// The stroke copies dirtyRect, while path keeps referring to the same Path
					// until the next pen-down.
					Stroke stroke = new Stroke(path, dirtyRect);
					strokes.add(stroke);
					fadeRecentStrokes();
					touchX = -1;
					touchY = 0;
					strokeHandler.removeMessages(2);
					strokeHandler.sendMessageDelayed(
							strokeHandler.obtainMessage(2),
							settings.upTime / 5L);
					strokeHandler.removeMessages(1);
					strokeHandler.sendMessageDelayed(
							strokeHandler.obtainMessage(1),
							settings.upTime);
				}
				invalidate(dirtyRect);
			}
		}
		return true;
	}

	/**
	 * Drops pending handler messages so no fade or refresh fires later, and interrupts the fade
	 * thread to end its loop.
	 */
	public void release() {
		HwrEngine.getInstance().release();
		refreshHandler.removeMessages(1);
		strokeHandler.removeMessages(1);
		strokeHandler.removeMessages(2);
		getFadeThread().interrupt();
	}
	
	/**
	 * Both strokeWidth and upTime must be present as integers, since Integer.parseInt throws
	 * NumberFormatException otherwise.
	 */
	public void start(String config) {
		HwrEngine hwrEngine = HwrEngine.getInstance();
		hwrEngine.config(config);
		// 提取配置中的颜色风格
		ParamProcessor processor = new ParamProcessor();
		processor.parseStringConfig(config);
		String strokeWidth = processor.getParam(PARAM_STROKE_WIDTH);
		settings.strokeWidth = Integer.parseInt(strokeWidth);
		paint.setStrokeWidth(settings.strokeWidth);
		String upTime = processor.getParam(PARAM_UP_TIME);
		settings.upTime = Integer.parseInt(upTime);
			String colorStyle = processor.getParam(PARAM_COLOR_STYLE);
		// Only "dark", in any letter case, selects the dark style. Every other value, or none, gives
		// the light style.
		if (PARAM_COLOR_STYLE_DARK.equalsIgnoreCase(colorStyle)) {
			style = 1;
		} else {
			style = 0;
		}
		applyTheme();
	}

}
