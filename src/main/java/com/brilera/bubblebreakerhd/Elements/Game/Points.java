/*
 * Floating score label for a removed group. It shows (n + 1) * n for a group of n, so a group of 4
 * shows 20. It pops in where the group was and floats away once Delete is called, then Detach
 * removes and disposes it on the update thread.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class Points extends Text {
    public Points(float pX, float pY, int pPoints) {
        // The initial ten-character text fixes the label's glyph capacity, and later setText
        // values must fit within it.
        super(pX, pY, ResourcesManager.getInstance().mGameNameFont, "0123456789", new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);

        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        setText(String.valueOf((pPoints + 1) * pPoints));

        // pX and pY are in cell units. Labels in the top three rows are pinned to row 3 and moved
        // two columns toward the centre; for example, (7, 2) becomes (5, 3), which is placed at
        // pixel (215, 50).
        if (pY < 3) {
            pY = 3;
            if (pX > 4) {
                pX -= 2;
            } else {
                pX += 2;
            }
        } else if (pX > Map.BLOCKS_WIDTH - 1) {
            pX = Map.BLOCKS_WIDTH - 1;
        }

        setPosition(5f + 42f * pX, 50f + (pY - 3) * 42f);

        ParallelEntityModifier pModifier = new ParallelEntityModifier(
                new ScaleModifier(0.4f, 0f, 1f),
                new FadeInModifier(0.4f)
        );
        this.registerEntityModifier(pModifier);

        setVisible(true);
    }

    public void Delete() {
        ParallelEntityModifier pModifier = new ParallelEntityModifier(
                new MoveModifier(0.7f, this.getX(), this.getX(), this.getY(), this.getY() - 50),
                new FadeOutModifier(0.7f)
        ) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                Detach();
            }
        };
        this.registerEntityModifier(pModifier);
    }

    private void Detach() {
        // Detaching is queued onto the update thread instead of being done inside the modifier
        // callback that triggers it.
        GameActivity.act.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                setVisible(false);
                try{
                    Points.this.dispose();
                    Points.this.detachSelf();
                } catch(Exception e){}
            }
        });
    }
}
