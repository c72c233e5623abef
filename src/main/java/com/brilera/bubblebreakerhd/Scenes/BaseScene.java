/*
 * Base type for every scene, combining an AndEngine Scene with the shared engine objects taken
 * from ResourcesManager and the hooks the scene manager calls. The constructor copies those
 * references and then immediately calls createScene, so ResourcesManager must be populated before
 * any scene is built. Subclasses receive key presses, acceleration changes and disposal through
 * the abstract methods, and report their SceneManager type.
 */
package com.brilera.bubblebreakerhd.Scenes;

import android.app.Activity;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;
import com.brilera.bubblebreakerhd.Managers.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
// Represents the abstract of every scene.
//
public abstract class BaseScene extends Scene
{
    //----------------------------------------------------------
	// VARIABLES
	//----------------------------------------------------------
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;

    //----------------------------------------------------------
	// CONSTRUCTOR
	//----------------------------------------------------------
	public BaseScene()
    {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs the subclass's createScene from inside this constructor, so it executes before the
		// subclass constructor body and any subclass field initializers.
		this.createScene();
	}

    //----------------------------------------------------------
	public abstract void createScene();
	
	public abstract void onMenuKeyPressed();

    public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void disposeScene();

    /**
     * Called when the acceleration data changes.
     * Must be implemented in the scenes that use it.
     */
	public abstract void onAccelerationChanged(final AccelerationData pAccelerationData);
}
