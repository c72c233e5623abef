/*
 * Builds an activity screen in code: a title, a call-to-action text and two round answer buttons
 * over a dark or light gradient. The constructor records display density, four strings from t.a
 * keyed by index and device language, and two screen-shape flags. a() then reads intent extras,
 * assembles the views and calls setContentView. The root background s holds a hidden oval that
 * access$1500 reveals and centers on a touch point, and a(int) reports the back key as blocked for
 * 1.5 seconds after a() finishes.
 */
package com.appbrain.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.RemoteSettings;
import com.appbrain.a_2;

import java.util.Arrays;

public final class u extends a_2 {
	protected final Activity c_3;
	protected RemoteSettings b_3;
	protected b d;
	/**
	 * Set from the launching intent's "maybe" extra in a(); stays false when the intent is null.
	 */
	protected boolean e;
	protected boolean a = false;
	
	/**
	 * Elapsed-realtime milliseconds recorded at the end of a(); 0 until then.
	 */
	private long f;
	
	/**
	 * From the "light" extra; true selects the light background colours.
	 */
	private boolean m;

	/**
	 * Display density; each pixel size below is a dp value times q, e.g. 120 dp at q 2.0 is 240
	 * px.
	 */
	float q = 1.0f;
	
	String n;

	/**
	 * As used in a(): i is the title, j the call-to-action text, k the no-button label and l_2 the
	 * ok-button label.
	 */
	private final String i;
	private final String j;
	private final String k;
	private final String l_2;
	/**
	 * True only in landscape with an undefined, small or normal size class; it lays the
	 * call-to-action block out as a row instead of a column.
	 */
	private boolean o;
	/**
	 * True on small screens, where the call-to-action block's top margin drops from 20 dp to 5 dp.
	 */
	private boolean p;
	
	LinearLayout r;
	/**
	 * Background of r: layer 0 is the gradient, layer 1 the highlight oval, hidden at alpha 0
	 * until access$1500 runs.
	 */
	LayerDrawable s;

	public u(Activity activity) {
		this.c_3 = activity;
		q = activity.getResources().getDisplayMetrics().density;
		String language = activity.getResources().getConfiguration().locale.getLanguage();
		i = t.a(10, language);
		j = t.a(4, language);
		k = t.a(0, language);
		l_2 = t.a(1, language);
		o = false;
		Configuration configuration = activity.getResources().getConfiguration();
		int layoutSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			o = layoutSize == Configuration.SCREENLAYOUT_SIZE_UNDEFINED
					|| layoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL
					|| layoutSize == Configuration.SCREENLAYOUT_SIZE_NORMAL;
		}
		p = layoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}

	/**
	 * Converts dp to pixels with the target's density, unrounded, e.g. 4 at q 1.5 gives 6.0.
	 */
	static float access$1300(u target, float value) {
		return target.q * value;
	}
	
	/**
	 * Wraps the button in a FrameLayout as a circle ww dp across, shaded by aa with colors, which
	 * needs at least two entries. The padding keeps the label inside the square inscribed in the
	 * circle: for ww 120 at q 2, wwp is 240, w is 169 (240 over root 2) and mar is 35 per side.
	 */
	private View a(int ww, Button button, int[] colors) {
		int wwp = (int) (ww * q);
		int w = (int) Math.sqrt(Math.pow(ww * q, 2) / 2);
		int mar = (wwp - w) / 2;
		FrameLayout roundButton = new FrameLayout(c_3);
		button.setGravity(Gravity.CENTER);
		button.setLayoutParams(new FrameLayout.LayoutParams((int) (ww * q), (int) (ww * q)));
		button.setPadding(mar, mar, mar, mar);
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		drawable.setShaderFactory(new aa(this, colors));
		button.setBackgroundDrawable(com.appbrain.d.c.a(c_3, drawable));
		if ((colors[0] & 0xff000000) == 0xff000000 && (colors[1] & 0xff000000) == 0xff000000) {
			// Add drop shadow if both colors are opaque.
			int wShadow = (int) ((ww + 5) * q);
			View shadow = new View(c_3);
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(wShadow, wShadow);
			// The shadow oval is 5 dp wider and shifted 2.5 dp left and 5 dp down; at q 2 that is
			// 250 px with margins -5 and 10. Added first, it is drawn under the button.
			params.setMargins(-(int) (5 * q) / 2, (int) (5 * q), 0, 0);
			shadow.setLayoutParams(params);
			drawable = new ShapeDrawable(new OvalShape());
			drawable.setShaderFactory(new ac(this));
			shadow.setBackgroundDrawable(drawable);
			
			roundButton.addView(shadow);
		}
		roundButton.addView(button);
		return roundButton;
	}

	// Makes the highlight layer visible and centers it on the given screen position.
	static void access$1500(u target, int touchX, int touchY) {
		// Layer 1 becomes a square 300 dp across centered on the touch point in r's coordinates;
		// if r has no visible area only the alpha changes. At q 2, visible 720 by 1280, local
		// touch (360, 640): radius 300, insets 60, 340, 60, 340, leaving a 600 px oval.
		target.s.getDrawable(1).setAlpha(255);
		Rect visible = new Rect();
		Point offset = new Point();
		if (target.r.getGlobalVisibleRect(visible, offset)) {
			int localX = touchX - offset.x;
			int localY = touchY - offset.y;
			int radius = (int) (300 * target.q) / 2;
			int bottom = visible.height() - (localY + radius);
			int right = visible.width() - (localX + radius);
			target.s.setLayerInset(1, localX - radius, localY - radius, right, bottom);
		}
	}
	
	/**
	 * Assigns r, s, d and b_3 for the first time, so it must run before access$1500 relies on
	 * them. The title feature is requested here because Android rejects it once content is set,
	 * which happens only at the end.
	 */
	@Override
	public final void a() {
		c_3.getWindow().setFormat(PixelFormat.RGBA_8888);
		c_3.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppBrain.init(c_3);
		Intent activityIntent = c_3.getIntent();
		if (activityIntent != null) {
			e = activityIntent.getBooleanExtra("maybe", false);
			m = activityIntent.getBooleanExtra("light", false);
			n = activityIntent.getStringExtra("ana");
		}
		d = b.a(activityIntent);
		b_3 = ax.a().i();
		
		// Framework stuff done, now let's create the UI
		r = new LinearLayout(c_3);
		r.setOrientation(LinearLayout.VERTICAL);
		r.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		ae titleTheme = ad.a().a(0xff80af3f, 0xff80af3f)
				.a(0xffeef1f5).b(0x00000000).a();
		ae messageTheme = ad.a().a(0xffb3d47f, 0xff88ae4d)
				.a(0xffffffff).b(0xff5c7b2b).a();
		ae ctaTheme = ad.a().a(0xff818181, 0xff3b3b3b)
				.a(0xffffffff).b(0xff222222).a();
		ae backgroundTheme = m
				? ad.a().a(0xffeef1f5, 0xffc8c8ca).a(0xff363636).a()
				: ad.a().a(0xff444444, 0xff121212).a(0xffffffff).a();
		ag themes = new ag((byte) 0)
				.a(backgroundTheme).b(titleTheme).c(messageTheme).d(ctaTheme);
		ad builder = new ad(themes, (byte) 0);
		Drawable[] rootDrawables = new Drawable[] {
				new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.b.a),
				new ShapeDrawable(new OvalShape()),
		};
		((ShapeDrawable) rootDrawables[1]).setShaderFactory(new ab(this));
		rootDrawables[1].setAlpha(0);
		s = new LayerDrawable(rootDrawables);
		r.setBackgroundDrawable(s);
		
		TextView titleView = new TextView(c_3);
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		l.setMargins(10, 20, 10, 10);
		l.gravity = Gravity.CENTER_HORIZONTAL;
		titleView.setLayoutParams(l);
		titleView.setText(i);
		titleView.setTextColor(builder.b.c);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
		
		LinearLayout ctaLayout = new LinearLayout(c_3);
		if (o) {
			ctaLayout.setOrientation(LinearLayout.HORIZONTAL);			
		} else {
			ctaLayout.setOrientation(LinearLayout.VERTICAL);			
		}
		ctaLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams ctaWrapperParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (p) {
			ctaWrapperParams.setMargins((int) (6 * q), (int) (5 * q),
				(int) (6 * q), 0);
		} else {
			ctaWrapperParams.setMargins((int) (6 * q), (int) (20 * q),
					(int) (6 * q), 0);
		}
		ctaLayout.setPadding((int) (5 * q), (int) (10 * q),
				(int) (5 * q), (int) (10 * q));
		ctaLayout.setLayoutParams(ctaWrapperParams);
		
		TextView ctaText = new TextView(c_3);
		ctaText.setText(j);
		ctaText.setTextColor(builder.c.c);
		ctaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		ae ch = builder.c;
		// Each array holds eight values, an x/y radius per corner. Outer corners are 8 dp, the 1
		// dp ring's inner edge 7 dp and the 3 dp inset layer 5 dp, keeping corners concentric; at
		// q 2 that is 16, 14 and 10 px.
		float[] outerRadii = new float[8];
		float[] insetRadii = new float[8];
		float[] innerRadii = new float[8];
		Arrays.fill(outerRadii, 8 * q);
		Arrays.fill(insetRadii, outerRadii[0] - 3 * q);
		Arrays.fill(innerRadii, outerRadii[0] - 1 * q);
		// Layers from back to front: a solid rect in ch.b, a 1 dp ring shaded by z, and an inner
		// rect shaded by y, inset 3 dp on each side below.
		ShapeDrawable drawables[] = new ShapeDrawable[] {
			new ShapeDrawable(new RoundRectShape(outerRadii, null, null)),
			new ShapeDrawable(new RoundRectShape(outerRadii,
					new RectF(1 * q, 1 * q, 1 * q, 1 * q),
					innerRadii)),
			new ShapeDrawable(new RoundRectShape(insetRadii, null, null)),
		};
		drawables[0].getPaint().setColor(ch.b);
		drawables[1].setShaderFactory(new z(this));
		drawables[2].setShaderFactory(new y(this, ch));
		LayerDrawable ctaDd = new LayerDrawable(drawables);
		ctaDd.setLayerInset(2, (int) (3 * q), (int) (3 * q),
				(int) (3 * q), (int) (3 * q));
		drawables[2].setPadding((int) (15 * q), (int) (15 * q), (int) (15 * q), (int) (15 * q));
		ctaText.setBackgroundDrawable(ctaDd);
		LinearLayout.LayoutParams a = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		a.setMargins((int) (10 * q), (int) (10 * q),
				(int) (10 * q), (int) (10 * q));
		a.gravity = o
				? Gravity.TOP
				: Gravity.CENTER_HORIZONTAL;
		// In the row layout, width 0 with weight 1 gives ctaText all width left beside the 188 dp
		// answer block.
		if (o) {
			a.width = 0;
			a.weight = 1f;
		}
		ctaText.setLayoutParams(a);
		ctaText.setGravity(Gravity.CENTER);

		RelativeLayout answerLayout = new RelativeLayout(c_3);
		answerLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams d = new LinearLayout.LayoutParams((int) (188 * q), (int) (150 * q));
		d.setMargins((int) (6 * q), (int) (6 * q),
				(int) (6 * q), (int) (6 * q));
		answerLayout.setLayoutParams(d);

		Button okButton = new Button(c_3);
		okButton.setText(l_2);
		okButton.setTextColor(builder.d.c);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		okButton.setTypeface(okButton.getTypeface(), Typeface.BOLD);
		
		View okButtonWrapper = a(120, okButton, builder.d.a);
		okButton.getViewTreeObserver().addOnGlobalLayoutListener(new v(this, okButton));
		okButton.setOnClickListener(new w(this));
		
		Button noButton = new Button(c_3);
		noButton.setText(k);
		noButton.setTextColor(builder.e.c);
		// One line per tab-separated part of k, capped at 3; k without a tab gives 1, five parts
		// give 3, and split drops trailing empty parts.
		int linesWanted = k.split("\t").length;
		int minLines = Math.min(linesWanted, 3);
		noButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				cmn.l.a(k,
					80, 80, minLines, 16, noButton.getPaint()));
		noButton.setTypeface(okButton.getTypeface(), Typeface.BOLD);
		View noButtonWrapper = a(80, noButton, builder.e.a);
		
		noButton.setOnClickListener(new x(this));
		
		RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		okParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		noParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		okParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		noParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		okButtonWrapper.setLayoutParams(okParams);
		noButtonWrapper.setLayoutParams(noParams);
		// The 120 dp ok circle sits top-left and the 80 dp no circle bottom-right; together they
		// need 200 dp each way in a 188 by 150 box, so they overlap, and adding the no wrapper
		// first draws the ok circle over it.
		answerLayout.addView(noButtonWrapper);
		answerLayout.addView(okButtonWrapper);

		ctaLayout.addView(ctaText);
		ctaLayout.addView(answerLayout);
		
		// When ax.a().a_4 is false only the title is shown, holding a fixed configuration warning
		// instead of i, and no buttons are added.
		if (!ax.a().a_4) {
			titleView.setText("AppLift SDK requires changes to your proguard config as detailed in the documentation!");
			r.addView(titleView);
		} else {
			r.addView(titleView);
			r.addView(ctaLayout);
		}
		
		c_3.setContentView(r);
		r.invalidate();

		// Store the startTime, so we can prevent the inadvertent "back"-button
		// hits for a certain amount of time.
		f = SystemClock.elapsedRealtime();
	}

	/**
	 * elapsedRealtime does not follow wall-clock changes, so clock adjustments cannot stretch or
	 * cut short the 1500 ms window; every other key returns false.
	 */
	@Override
	public final boolean a(int keyCode) {
		// Block the back key
		return keyCode == KeyEvent.KEYCODE_BACK
				// if pressed during the first 1.5 seconds after the screen was shown
				&& SystemClock.elapsedRealtime() < f + 1500;
	}

	@Override
	public final void b() {
		super.b();
	}
}
