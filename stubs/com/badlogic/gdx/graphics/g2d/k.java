// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.k is libGDX's Sprite.
package com.badlogic.gdx.graphics.g2d;

public class k extends Sprite {
    public k(TextureRegion region) {
        super(region);
    }

    public float v() {
        return getWidth();
    }

    public float q() {
        return getHeight();
    }

    public float w() {
        return getX();
    }

    public float x() {
        return getY();
    }

    public float t() {
        return getRotation();
    }

    public void E(float x, float y) {
        setPosition(x, y);
    }

    public void F(float degrees) {
        setRotation(degrees);
    }

    public void I(float width, float height) {
        setSize(width, height);
    }

    public void D(float originX, float originY) {
        setOrigin(originX, originY);
    }

    public void A(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    public void y(boolean clockwise) {
        rotate90(clockwise);
    }

    public void o(Batch batch) {
        draw(batch);
    }
}
