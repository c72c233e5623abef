// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, ticks every TICK_MILLIS through a Handler on the main looper: queued runnables,
 * engine update handlers, the scene, then the camera's HUD, with the seconds elapsed since the
 * last tick (SystemClock.uptimeMillis, at most MAX_SECONDS_ELAPSED).
 */
public class Engine implements View.OnTouchListener, SensorEventListener {
	public static class EngineLock extends ReentrantLock {
		public EngineLock(boolean pFair) {
			super(pFair);
		}
	}

	public static final long TICK_MILLIS = 16;
	public static final float MAX_SECONDS_ELAPSED = 0.1f;

	private final Camera mCamera;
	private final EngineLock mEngineLock = new EngineLock(false);
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;
	private SensorManager mSensorManager;
	private IAccelerationListener mAccelerationListener;
	private AccelerationData mAccelerationData = new AccelerationData(0, 0, 0);

	private final Runnable mTick = new Runnable() {
		public void run() {
			if (!mRunning) {
				return;
			}
			mHandler.postDelayed(this, TICK_MILLIS);
			long now = SystemClock.uptimeMillis();
			float seconds = Math.min((now - mLastTickMillis) / 1000f, MAX_SECONDS_ELAPSED);
			mLastTickMillis = now;
			onUpdate(seconds);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public EngineLock getEngineLock() { return mEngineLock; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	/** Runs pRunnable at the start of the next tick. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mRunnables) {
			mRunnables.add(pRunnable);
		}
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** One tick (public so it can also be driven by hand). */
	public void onUpdate(float pSeconds) {
		// Elapsed time arrives here as float seconds, whereas AndEngine's Engine.onUpdate takes
		// elapsed nanoseconds.
		mEngineLock.lock();
		try {
			ArrayList<Runnable> runnables;
			synchronized (mRunnables) {
				runnables = new ArrayList<Runnable>(mRunnables);
				mRunnables.clear();
			}
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(handler)) {
					handler.onUpdate(pSeconds);
				}
			}
			if (mScene != null) {
				mScene.onUpdate(pSeconds);
			}
			if (mCamera != null) {
				mCamera.onUpdate(pSeconds);
			}
		} finally {
			mEngineLock.unlock();
		}
	}

	/** From the render view: view pixels to scene coordinates, then onTouchEvent(TouchEvent). */
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		int viewWidth = pView.getWidth();
		int viewHeight = pView.getHeight();
		float scaleX = (viewWidth > 0) ? mCamera.getWidth() / viewWidth : 1;
		float scaleY = (viewHeight > 0) ? mCamera.getHeight() / viewHeight : 1;
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		int index = pMotionEvent.getActionIndex();
		return onTouchEvent(new TouchEvent(mCamera.getXMin() + pMotionEvent.getX(index) * scaleX,
				mCamera.getYMin() + pMotionEvent.getY(index) * scaleY, action, pMotionEvent.getPointerId(index), pMotionEvent));
	}

	/** The camera's HUD first, then the scene. */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		mEngineLock.lock();
		try {
			if (mCamera != null && mCamera.hasHUD() && mCamera.getHUD().onSceneTouchEvent(pTouchEvent)) {
				return true;
			}
			return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
		} finally {
			mEngineLock.unlock();
		}
	}

	/** Listens to TYPE_ACCELEROMETER of pContext's SensorManager; false when there is none. */
	public boolean enableAccelerationSensor(Context pContext, IAccelerationListener pAccelerationListener) {
		SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = (sensorManager == null) ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		disableAccelerationSensor(pContext);
		mSensorManager = sensorManager;
		mAccelerationListener = pAccelerationListener;
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		return true;
	}

	/**
	 * pContext is ignored, and the result is false unless enableAccelerationSensor succeeded
	 * earlier; AndEngine's Engine instead looks the SensorManager up from the context and returns
	 * true whenever an accelerometer exists.
	 */
	public boolean disableAccelerationSensor(Context pContext) {
		if (mSensorManager == null) {
			return false;
		}
		mSensorManager.unregisterListener(this);
		mSensorManager = null;
		mAccelerationListener = null;
		return true;
	}

	public void onSensorChanged(SensorEvent pEvent) {
		IAccelerationListener listener = mAccelerationListener;
		if (listener != null && pEvent.values != null && pEvent.values.length >= 3) {
			mEngineLock.lock();
			try {
				mAccelerationData = new AccelerationData(-pEvent.values[0], pEvent.values[1], pEvent.values[2]);
				listener.onAccelerationChanged(mAccelerationData);
			} finally {
				mEngineLock.unlock();
			}
		}
	}

	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
		IAccelerationListener listener = mAccelerationListener;
		if (listener != null) {
			listener.onAccelerationAccuracyChanged(mAccelerationData);
		}
	}
}
