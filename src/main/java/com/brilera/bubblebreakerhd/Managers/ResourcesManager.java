/*
 * Keeps one shared set of AndEngine graphics, fonts and the pop sound, and hands them to scenes
 * through public fields. prepareManager must run first, because every create method reads engine
 * and activity. Building and GPU loading are separate steps. createSplashScreenTextures loads at
 * once, while createMenuResources and createGameResources only rasterize SVG assets into atlases
 * and build fonts. loadMenuResources, loadGameResources and loadMenuTextures push them to the
 * texture manager later. The menu button atlas and the game atlas are unloaded and reloaded as
 * scenes switch, and getColorRegion and getGlowColorRegion turn an integer bubble code into a
 * texture region.
 */
package com.brilera.bubblebreakerhd.Managers;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brilera.bubblebreakerhd.GameActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private static ResourcesManager INSTANCE;

    /**
     * These four stay null until prepareManager runs, and the create methods dereference engine
     * and activity without checking.
     */
    public Engine engine;
    public GameActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Fonts are built in createMenuTextures and createGameFontTextures but only uploaded by
     * loadFonts, so both create steps must run before loadMenuResources.
     */
    public Font mMenuFont;
    public Font mGameNameFont;
    public Font mGameFont; // The font used by some Games
    public Font mCountDownFont;

    /**
     * A region taken from a buildable atlas gets its final position only when that atlas is built,
     * and it draws only while that atlas is loaded.
     */
    public ITextureRegion mMenuButtonTextureRegion;
    public ITextureRegion mMenuBackgroundTextureRegion;
    public ITiledTextureRegion mMenuVolumeOnOffButtonRegion;
    public ITextureRegion mAdvertisementBackgroundTextureRegion;
    public ITextureRegion mStatusbarBackgroundTextureRegion;
    public ITextureRegion mGameNameTextureRegion;
    public ITextureRegion mNewGameButtonTextureRegion;
    public ITextureRegion mSettingsButtonTextureRegion;
    public ITiledTextureRegion mGameVolumeOnOffButtonRegion;
    public ITiledTextureRegion mUndoButtonTextureRegion;
    public ITextureRegion mDialogBackgroundTextureRegion;
    public ITextureRegion mCountDownBackgroundTextureRegion;
    public ITextureRegion mDialogButtonTextureRegion;
    public ITiledTextureRegion mDialogButtonTextureRegion_New;
    public ITextureRegion mGreenTextureRegion;
    public ITextureRegion mBlueTextureRegion;
    public ITextureRegion mPinkTextureRegion;
    public ITextureRegion mYellowTextureRegion;
    public ITextureRegion mRedTextureRegion;
    public ITextureRegion mGreenGlowTextureRegion;
    public ITextureRegion mBlueGlowTextureRegion;
    public ITextureRegion mPinkGlowTextureRegion;
    public ITextureRegion mYellowGlowTextureRegion;
    public ITextureRegion mRedGlowTextureRegion;
    public ITiledTextureRegion mArrowsTextureRegion;


    // SPLASH SCREEN
    private BitmapTextureAtlas mSplashTextureAtlas;
    /**
     * Set by createSplashScreenTextures and cleared to null by unloadSplashScreen, so it cannot be
     * used once the splash is gone.
     */
    public ITextureRegion mSplashTextureRegion;

    // GAME
    private BuildableBitmapTextureAtlas mGameTextureAtlas;
    /**
     * The stroked score font has its own 1024x1024 texture, apart from the game atlas, so
     * unloadGameTextures does not touch it.
     */
    private ITexture mGameNameFontTexture;

    // MENU
    private BuildableBitmapTextureAtlas mMenuTextureAtlas;
    /**
     * loadMenuGraphics loads the background atlas and nothing here unloads it, unlike
     * mMenuTextureAtlas, which unloadMenuTextures drops while a game runs.
     */
    private BuildableBitmapTextureAtlas mMenuBackgroundTextureAtlas;

    // SOUND
    public Sound mPopSound;

    // ---------------------------------------------
    // CLASS LOGIC
    // ---------------------------------------------

    public static ResourcesManager getInstance() {
        // The first call creates the instance; later calls return the same object.
        if (INSTANCE == null) {
            INSTANCE = new ResourcesManager();
        }
        return INSTANCE;
    }

    /**
     * Stores the engine objects that the create methods read, so it must come before any of them.
     * Calling it again replaces the references on the same instance.
     */
    public static void prepareManager(Engine pEngine, GameActivity pActivity, Camera pCamera, VertexBufferObjectManager vbom) {
        getInstance().engine = pEngine;
        getInstance().activity = pActivity;
        getInstance().camera = pCamera;
        getInstance().vbom = vbom;
    }

    // ---------------------------------------------
    // SPLASH SCREEN RESOURCES
    // ---------------------------------------------

    public synchronized void createSplashScreenTextures() {
        // The base path is global factory state, so it is set right before the asset it applies
        // to.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
        // A plain atlas needs explicit placement, so logo.png goes at 0,0 of a 256x256 texture and
        // has to fit inside it.
        mSplashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSplashTextureAtlas, activity, "logo.png", 0, 0);

        // Loaded at once, whereas the menu and game atlases wait for their own load methods.
        mSplashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
        // Must follow createSplashScreenTextures, or mSplashTextureAtlas is still null here.
        mSplashTextureAtlas.unload();
        mSplashTextureRegion = null;
    }

    // ---------------------------------------------
    // GAME RESOURCES
    // ---------------------------------------------

    public void createMenuResources() {
        // Only builds textures and the menu font; nothing reaches the GPU until loadMenuResources.
        createMenuTextures();
    }

    public void createGameResources() { // Creates the game fonts, textures and sound
        createGameFontTextures();
        createGameTextures();
        createGameSound();
    }

    public synchronized void loadGameResources() { // Loads the game texture atlas created by createGameResources()
        // Needs createGameResources to have run. It can be called again after unloadGameTextures
        // because the built atlas object is kept.
        mGameTextureAtlas.load();
    }

    public synchronized void unloadGameTextures() { // Unload the textures from TextureManager to free memory, used in combination with loadGameResources()
        mGameTextureAtlas.unload();
        // Asks the VM to collect garbage after the unload; the atlas object itself stays
        // referenced for the next load.
        System.gc();
    }

    private synchronized void createMenuTextures() {
        // Each createFromAsset uses whichever base path was set last, so every setAssetBasePath
        // call must stay directly before the assets it covers.
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/buttons/");
        mMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mMenuBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        mMenuButtonTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "menu_button_background.svg", 300, 60);

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/statusbar/");
        // Same SVG as the game status bar, rasterized here at 480x75 into the menu atlas, so the
        // menu keeps its own copy while the game atlas is unloaded.
        mGameNameTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "statusbar_background.svg", 480, 75);

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        mMenuBackgroundTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBackgroundTextureAtlas, activity, "background.svg", 480, 800);

        // The 96x48 image is cut into 2 columns and 1 row, giving two 48x48 tiles.
        mMenuVolumeOnOffButtonRegion = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "volume2.svg", 96, 48, 2, 1);


        FontFactory.setAssetBasePath("font/");
        // A 36-pixel bold system font in its own 256x256 texture; loadFonts loads it later.
        mMenuFont = FontFactory.create(engine.getFontManager(), activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 36, true, Color.WHITE);

        try {
            // Building packs the added sources and assigns region coordinates. If it throws, the
            // exception is only logged and the method returns with that atlas unbuilt.
            mMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
            mMenuBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    public synchronized void createGameTextures() {
        // Everything drawn in a game shares this one 1024x1024 atlas, so all sources plus spacing
        // must fit or the build fails.
        mGameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        //Backgrounds

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/statusbar/");
        // 48 pixels high here, against 75 for the menu copy of the same SVG.
        mStatusbarBackgroundTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "statusbar_background.svg", 480, 48);
        mAdvertisementBackgroundTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "advertisement_background.svg", 480, 75);

        //Button Textures

        mNewGameButtonTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "newgame_button_latest.svg", 50, 50);
        // 84x42 split into 2x1 tiles gives two 42x42 frames, the same size as the settings button
        // below.
        mUndoButtonTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameTextureAtlas, activity, "undo_button_tiled_new.svg", 84, 42, 2, 1);
        mSettingsButtonTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "settings_button.svg", 42, 42);

        //Dot Textures

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/bubbles/");
        // All ten bubble images are 64x64 and are read through the gfx/game/bubbles/ path set just
        // above.
        mGreenTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "green.svg", 64, 64);
        mBlueTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "blue.svg", 64, 64);
        mPinkTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "pink.svg", 64, 64);
        mYellowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "yellow.svg", 64, 64);
        mRedTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "red.svg", 64, 64);

        mGreenGlowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "green_glow.svg", 64, 64);
        mBlueGlowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "blue_glow.svg", 64, 64);
        mPinkGlowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "pink_glow.svg", 64, 64);
        mYellowGlowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "yellow_glow.svg", 64, 64);
        mRedGlowTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "red_glow.svg", 64, 64);

        //Dialog Textures

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/buttons/");
        mDialogButtonTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "button_background.svg", 330, 80);
        mDialogButtonTextureRegion_New = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameTextureAtlas, activity, "button_background_tiled.svg", 84, 42, 2, 1);
        mDialogBackgroundTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "dialog_background.svg", 440, 220);

        //Arrow Textures

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/gyro/");
        // 600x300 cut into 4 columns and 2 rows gives eight 150x150 tiles, the same size as the
        // countdown background on the next line.
        mArrowsTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameTextureAtlas, activity, "arrows.svg", 600, 300, 4, 2);
        mCountDownBackgroundTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameTextureAtlas, activity, "countdown_background.svg", 150, 150);

        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Same volume2.svg as the menu uses, rasterized again into the game atlas because the menu
        // button atlas is unloaded during a game.
        mGameVolumeOnOffButtonRegion = SVGBitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameTextureAtlas, activity, "volume2.svg", 96, 48, 2, 1);

        try {
            // The last builder argument is 2 here against 1 for the menu atlases; a build failure
            // is only logged.
            mGameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 2));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private synchronized void createGameFontTextures() {

        FontFactory.setAssetBasePath("font/");
        mGameNameFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 50, antialiased, with a white fill and a 2-pixel black stroke, drawn into the
        // dedicated texture created above.
        mGameNameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mGameNameFontTexture, activity.getAssets(), "current_score_font.otf", 50, true, Color.WHITE, 2, Color.BLACK);

        // The 32-pixel and 70-pixel bold system fonts each get their own 256x256 texture, and
        // neither is loaded until loadFonts.
        mGameFont = FontFactory.create(engine.getFontManager(), activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32, true, Color.WHITE);
        mCountDownFont = FontFactory.create(engine.getFontManager(), activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 70, true, Color.WHITE);
    }

    private void createGameSound() {
        SoundFactory.setAssetBasePath("sfx/");
        try {
            // An IOException is only logged, which leaves mPopSound null.
            mPopSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "new_pop7.ogg");
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    public void loadMenuResources() {
        // Requires both createMenuResources and createGameResources, because loadFonts also loads
        // the game fonts.
        loadMenuGraphics();
        loadFonts();
    }

    private void loadMenuGraphics() {
        GLState mGlState = new GLState();
        mGlState.enableDither();

        // This is the only place the background atlas is loaded, so it stays loaded when
        // unloadMenuTextures later drops the button atlas.
        mMenuBackgroundTextureAtlas.load();
        mMenuTextureAtlas.load();
    }

    private void loadFonts() {
        mGameNameFont.load();
        mGameFont.load();
        mCountDownFont.load();
        mMenuFont.load();
    }

    public void loadMenuTextures() {
        // Reloads only the button atlas, as the counterpart of unloadMenuTextures.
        mMenuTextureAtlas.load();
    }

    public void unloadMenuTextures() {
        mMenuTextureAtlas.unload();
    }

    /**
     * Maps a bubble code to its plain region: 1 blue, 2 green, 3 red, 4 pink, 5 yellow. Any other
     * value, including 0, gives null; for example getColorRegion(4) returns mPinkTextureRegion.
     */
    public ITextureRegion getColorRegion(int pColor) {
        ITextureRegion tRegion = null;
        switch (pColor) {
            case 1:
                tRegion = mBlueTextureRegion;
                break;
            case 2:
                tRegion = mGreenTextureRegion;
                break;
            case 3:
                tRegion = mRedTextureRegion;
                break;
            case 4:
                tRegion = mPinkTextureRegion;
                break;
            case 5:
                tRegion = mYellowTextureRegion;
                break;
            default:
                break;
        }
        return tRegion;
    }

    /**
     * Uses the same codes as getColorRegion, so code 3 yields red as both plain and glow region.
     * Codes outside 1 to 5 give null.
     */
    public ITextureRegion getGlowColorRegion(int pColor) {
        ITextureRegion tRegion = null;
        switch (pColor) {
            case 1:
                tRegion = mBlueGlowTextureRegion;
                break;
            case 2:
                tRegion = mGreenGlowTextureRegion;
                break;
            case 3:
                tRegion = mRedGlowTextureRegion;
                break;
            case 4:
                tRegion = mPinkGlowTextureRegion;
                break;
            case 5:
                tRegion = mYellowGlowTextureRegion;
                break;
            default:
                break;
        }
        return tRegion;
    }
}
