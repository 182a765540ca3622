/*
 * Wraps one Spine skeleton so it can be loaded, posed, played forward or backward, drawn, and
 * hit-tested through its bounding-box attachments. Loading is split in two: load queues the atlas
 * on the game's asset manager, and loaded builds the skeleton once that asset is ready. The other
 * two init methods skip this by taking an atlas or skeleton data from the caller. setUp must pick
 * a batch before rendering, and getBounding must run before any collision or point check. Those
 * checks share the scratch polygons and the index fields, so their calls must not overlap.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.bridanex.acpuzzle.SGame;

public class Anim {
    public TextureAtlas atlas;
    public SkeletonData skeletonData;
    public Animation animation;
    SGame game;
    public Skeleton skeleton;
    public Bone root;
    SkeletonRenderer renderer;
    SpriteBatch spriteBatch;
    PolygonSpriteBatch polyBatch;
    int type;
    public float time;
    String name;
    /**
     * Pairs an attachment with its slot, because computing world vertices needs both the
     * attachment and the slot it hangs on.
     */
    class boundBox {
        public Slot slot;
        public BoundingBoxAttachment attachment;
    }
    SkeletonBounds bounds;
    Array<Slot> sloty;
    Slot slot;
    boundBox[] bboxes;
    /**
     * Scratch buffers of 100 floats, which is 50 x,y pairs, allocated once and overwritten by
     * every vertex computation.
     */
    float[] polygon;
    float[] polygon2;
    BoundingBoxAttachment bbox;
    Intersector.MinimumTranslationVector minTrans;
    /**
     * index and boxIndex are loop counters reused by several methods. ileBox stays 0 until
     * getBounding counts the boxes, so before that call the checks loop zero times.
     */
    int index,boxIndex,ileBox=0;
    boolean hit;
    /**
     * Start of the time window passed to apply, so events between lastTime and time are collected
     * into events.
     */
    float lastTime;
    Array<Event> events;


    public void initTime() {
        lastTime=time=0;
    }
    public void setTime(float tAnim) {
        lastTime=time=tAnim;
    }
    /**
     * Puts the clock at the animation's end, so renderBack plays the whole animation in reverse.
     */
    public void setTimeBack() {
        lastTime=time=animation.getDuration();
    }




    public Anim(SGame game) {
        this.game=game;
        polygon=new float [100];
        polygon2=new float [100];
        minTrans=new Intersector.MinimumTranslationVector();
        events=new Array<Event>();
        renderer = new SkeletonRenderer();
    }
    /**
     * type chooses which batch renderA draws with. Only the most recent setUp call counts.
     */
    public void setUp(SpriteBatch spriteBatch) {
        this.spriteBatch=spriteBatch;
        type=0;
    }
    public void setUp(PolygonSpriteBatch polyBatch) {
        this.polyBatch=polyBatch;
        type=1;
    }
    /**
     * The world transform is refreshed here so bounds and hit tests see the new root position
     * before the next render.
     */
    public void setPosition(float x,float y) {
        root.setX(x);
        root.setY(y);
        skeleton.updateWorldTransform();
    }
    public void setX(float x) {
        root.setX(x);
        skeleton.updateWorldTransform();
    }
    public void setY(float y) {
        root.setY(y);
        skeleton.updateWorldTransform();
    }
    public float getX() {
        return root.getX();
    }
    public float getY() {
        return root.getY();
    }
    public String getAnimationName() {
        return animation.getName();
    }
    public void setScale(float x, float y) {
        root.setScaleX(x);
        root.setScaleY(y);
        skeleton.updateWorldTransform();
    }
    /**
     * Only queues the atlas. loaded reads it back by this same name, so it must run after the
     * asset manager has finished loading.
     */
    public void load(String name) {
        this.name=name;
        game.assetManager.load(name, TextureAtlas.class);
    }
    /**
     * If nameAnimation is not in the skeleton data, animation is null and render, checkEnd and
     * getAnimationName will fail.
     */
    public void loaded(String nameSkaleton,String nameAnimation) {
        atlas = game.assetManager.get(name,TextureAtlas.class);
        SkeletonJson json = new SkeletonJson(atlas);
        skeletonData = json.readSkeletonData(Gdx.files.internal(nameSkaleton));
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton=new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root=skeleton.getRootBone();
    }
    /**
     * Same as loaded but uses the caller's atlas. The atlas field is left untouched.
     */
    public void loadedNoOwnAtlas(String nameSkaleton,String nameAnimation,TextureAtlas atlasx) {
        SkeletonJson json = new SkeletonJson(atlasx);
        skeletonData = json.readSkeletonData(Gdx.files.internal(nameSkaleton));
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton=new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root=skeleton.getRootBone();
    }
    public void setAnimation(String nameAnimation) {
        animation = skeletonData.findAnimation(nameAnimation);
    }
    /**
     * Reuses already parsed skeleton data, so no JSON is read. Each Anim still gets its own
     * Skeleton instance to pose.
     */
    public void noOwnAtlas(SkeletonData dataT,String nameAnimation,TextureAtlas atlasx) {
        skeletonData = dataT;
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton=new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root=skeleton.getRootBone();
    }
    public void pose() {
        skeleton.setBonesToSetupPose();
    }
    /**
     * Applies the animation at full weight (alpha 1), then updates world transforms before drawing
     * so bones match the new pose. A type other than 0 or 1 draws nothing.
     */
    void renderA(boolean loop) {
        animation.apply(skeleton, lastTime, time, loop, events, 1, false, false);
        skeleton.updateWorldTransform();
        if(type==0) {
            renderer.draw(spriteBatch, skeleton);
        }
        else if(type==1) {
            renderer.draw(polyBatch, skeleton);
        }
    }
    /**
     * The frame is drawn before the end test. With duration 1.0, time 0.98 and delta 0.05, time
     * becomes 1.03, that frame is drawn and true is returned. time is never reset here, so the
     * caller restarts it with initTime or setTime.
     */
    public boolean render(float delta,boolean loop) {
        lastTime = time;
        time += delta;
        renderA(loop);
        if(time>animation.getDuration ()) {
            return true;
        }
        else
            return false;
    }
    /**
     * Steps backward. With time 0.02 and delta 0.05, time becomes -0.03 and true is returned. If
     * loop is set, the clock jumps back to the full duration for the next pass.
     */
    public boolean renderBack(float delta,boolean loop) {
        lastTime = time;
        time -= delta;
        renderA(loop);

        if(time<0) {
            if(loop)
                setTimeBack();
            return true;
        }
        else
            return false;
    }
    public boolean checkEnd() {
        if(time>animation.getDuration ()) {
            return true;
        }
        else
            return false;
    }
    public boolean checkEndBack() {
        if(time<0) {
            return true;
        }
        else
            return false;
    }

    /**
     * Works in two passes over the slots: first it counts the bounding-box attachments to size
     * bboxes, then it fills the array in slot order. A box's index therefore depends on the
     * current attachments, so this should be called again after attachments change.
     */
    public void getBounding() {
        sloty = skeleton.getSlots();
        index = 0;
        boxIndex=0;
        while (index < sloty.size) {
            // Compares the exact runtime class name, so only attachments of exactly this class
            // count.
            if (sloty.get(index).getAttachment() != null
                    && sloty.get(index).getAttachment().getClass().getName().equals("com.esotericsoftware.spine.attachments.BoundingBoxAttachment")) {
                ++boxIndex;
            }

            index++;
        }
        ileBox=boxIndex;
        bboxes=new boundBox[ileBox];
        index = 0;
        while (index < ileBox) {

            bboxes[index]=new boundBox();
            index++;
        }
        boxIndex = 0;
        index = 0;
        while (index < sloty.size) {
            if (sloty.get(index).getAttachment() != null
                    && sloty.get(index).getAttachment().getClass().getName().equals("com.esotericsoftware.spine.attachments.BoundingBoxAttachment")) {
                bboxes[boxIndex].attachment=(BoundingBoxAttachment)sloty.get(index).getAttachment();
                bboxes[boxIndex].slot=sloty.get(index);
                boxIndex ++;
            }
            index++;
        }
    }


    public int getNumberBound() {
        return ileBox;
    }
    /**
     * Returns the shared polygon buffer, which the next vertex computation overwrites. Copy it if
     * it must be kept.
     */
    public float[] getBoundVert(int boxNumber) {
        bboxes[boxNumber].attachment.computeWorldVertices(bboxes[boxNumber].slot,polygon);
        return polygon;
    }
    /**
     * The length is a float count, two per vertex, and matches the count argument that the
     * Intersector calls use.
     */
    public int getNumberVert(int boxNumber) {
        return bboxes[boxNumber].attachment.getVertices().length;
    }
    /**
     * Tests every own box against every box in otherBoxes with no early exit. It returns true if
     * any pair of convex polygons overlaps, and minTrans is left holding the result of the last
     * pair tested.
     */
    public boolean checkColisionWithOtherAllBox(boundBox[] otherBoxes,int countBoxes) {
        hit=false;
        index = 0;
        while(index<ileBox) {
            boxIndex=0;
            while (boxIndex<countBoxes) {
                bboxes[index].attachment.computeWorldVertices(bboxes[index].slot, polygon);
                otherBoxes[boxIndex].attachment.computeWorldVertices(otherBoxes[boxIndex].slot, polygon2);
                if(Intersector.overlapConvexPolygons(polygon, 0, bboxes[index].attachment.getVertices().length, polygon2, 0, otherBoxes[boxIndex].attachment.getVertices().length, minTrans))
                    hit=true;
                boxIndex++;
            }
            index ++;
        }
        return hit;
    }

    /**
     * ile is the float count of vert, two per vertex, not its vertex count.
     */
    public boolean checkColisionWithOther(float[] vert,int ile) {
        hit=false;
        index = 0;
        while(index<ileBox) {
            bboxes[index].attachment.computeWorldVertices(bboxes[index].slot, polygon);
            if(Intersector.overlapConvexPolygons(polygon, 0, bboxes[index].attachment.getVertices().length, vert, 0, ile, minTrans)) {
                hit=true;
            }
            index ++;
        }
        return hit;
    }
    /**
     * True if the point lies inside any of the collected boxes.
     */
    public boolean checkIn(float xx, float yy) {
        hit=false;
        index = 0;
        while(index<ileBox) {
            bboxes[index].attachment.computeWorldVertices(bboxes[index].slot,polygon);
            if(Intersector.isPointInPolygon (polygon, 0, bboxes[index].attachment.getVertices().length, xx, yy))
                hit=true;
            index ++;
        }
        return hit;
    }

    /**
     * Requires a slot with this name whose current attachment is a bounding box. Otherwise the
     * lookup or the cast fails.
     */
    public boolean checkIn(String name,float xx, float yy) {
        slot=skeleton.findSlot(name);
        bbox = (BoundingBoxAttachment)slot.getAttachment();
        bbox.computeWorldVertices(slot,polygon);
        return Intersector.isPointInPolygon (polygon, 0, bbox.getVertices().length, xx, yy);
    }
}
