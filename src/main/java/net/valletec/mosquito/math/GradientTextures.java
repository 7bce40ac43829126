/*
 * Builds libGDX textures on the CPU: horizontal HSV gradient strips, a two-colour split texture
 * and a recoloured copy of an atlas region. Each builder fills a Pixmap, uploads it into a new
 * Texture and disposes the Pixmap, so the caller owns only the returned Texture and must dispose
 * it. The strip builders share hsvToRgba, which turns hue, saturation and value into the packed
 * int that Pixmap.setColor takes.
 */
package net.valletec.mosquito.math;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextures {

    public static final GradientTextures INSTANCE = new GradientTextures();

    private GradientTextures() {
        // private
    }

    /**
     * Converts HSV, with s and v in 0..1, to a packed 0xRRGGBBAA int whose alpha is always 255; h
     * is taken modulo 1, so 1.25 acts as 0.25.
     */
    public final int hsvToRgba(float h, final float s, final float v) {
        float r;
        float g;
        float b;
        int i;
        float f;
        float p;
        float q;
        float t;
        // Zero saturation gives grey: all three channels are v scaled to 0..255 and rounded, so v
        // 0.5 yields 128.
        if (s == 0.0f) {
            r = (g = (b = (int)(v * 255.0f + 0.5f)));
        } else {
            h -= (float)Math.floor(h);
            h *= 6.0f;
            // The hue circle splits into six sectors; i picks the sector and f the position inside
            // it. For h 0.5 the sector is 3 with f 0, so p is 0, q is v and t is 0, and with s and
            // v at 1 the result is cyan, 0x00FFFFFF.
            i = (int)h;
            f = h - (float)Math.floor(h);
            p = v * (1.0f - s);
            q = v * (1.0f - s * f);
            t = v * (1.0f - s * (1.0f - f));
            switch (i) {
                case 0:
                    r = (int)(v * 255.0f + 0.5f);
                    g = (int)(t * 255.0f + 0.5f);
                    b = (int)(p * 255.0f + 0.5f);
                    break;
                case 1:
                    r = (int)(q * 255.0f + 0.5f);
                    g = (int)(v * 255.0f + 0.5f);
                    b = (int)(p * 255.0f + 0.5f);
                    break;
                case 2:
                    r = (int)(p * 255.0f + 0.5f);
                    g = (int)(v * 255.0f + 0.5f);
                    b = (int)(t * 255.0f + 0.5f);
                    break;
                case 3:
                    r = (int)(p*255.0f + 0.5f);
                    g = (int)(q*255.0f + 0.5f);
                    b = (int)(v*255.0f + 0.5f);
                    break;
                case 4:
                    r = (int)(t * 255.0f + 0.5f);
                    g = (int)(p * 255.0f + 0.5f);
                    b = (int)(v * 255.0f + 0.5f);
                    break;
                case 5:
                    r = (int)(v * 255.0f + 0.5f);
                    g = (int)(p * 255.0f + 0.5f);
                    b = (int)(q * 255.0f + 0.5f);
                    break;
                // Any sector outside 0..5 yields black.
                default:
                    r = 0.0f;
                    g = 0.0f;
                    b = 0.0f;
                    break;
            }
        }

        // Red goes in the top byte and alpha in the lowest, the RGBA8888 layout
        // Pixmap.setColor(int) expects; each channel must stay within 0..255 to keep out of its
        // neighbour.
        return ((int)r << 24) | ((int)g << 16) | ((int)b << 8) | 0xFF;
    }

    /**
     * Horizontal gradient over the value at the given hue and saturation
     */
    public final Texture createValueStrip(final int width, final int height, final float h, final float s) {
        final Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        for (int i = 0, n = pixmap.getWidth(); i < n; i++) {
            // Value runs i/n with n from pixmap.getWidth(), so the last column stays below full value.
            // With n 4 the values are 0, 0.25, 0.5 and 0.75.
            final int rgba = hsvToRgba(h, s, ((float) i)/pixmap.getWidth());
            pixmap.setColor(rgba);
            pixmap.fillRectangle(i, 0, 1, pixmap.getHeight());
        }
        // The Texture keeps its own upload of the pixels, so the Pixmap can be disposed at once;
        // the caller must dispose the returned Texture.
        final Texture texture = new Texture(pixmap);
        pixmap.dispose();

        return texture;
    }

    /**
     * Horizontal gradient over the hue at full saturation and value
     */
    public final Texture createHueStrip(final int width, final int height) {
        final Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        for (int i = 0, n = pixmap.getWidth(); i < n; i++) {
            // Hue runs i/width across the columns, so the last column stops just short of 1 and
            // the strip does not wrap back to red at its right edge.
            final int rgba = hsvToRgba(((float) i)/pixmap.getWidth(), 1f, 1f);
            pixmap.setColor(rgba);
            pixmap.fillRectangle(i, 0, 1, pixmap.getHeight());
        }
        final Texture texture = new Texture(pixmap);
        pixmap.dispose();

        return texture;
    }

    /**
     * Saturation runs i/width, from grey at value v on the left toward full saturation at hue h
     * without reaching it.
     */
    public final Texture createSaturationStrip(final int width, final int height, final float h, final float v) {
        final Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        for (int i = 0, n = pixmap.getWidth(); i < n; i++) {
            final int rgba = hsvToRgba(h, ((float) i)/pixmap.getWidth(), v);
            pixmap.setColor(rgba);
            pixmap.fillRectangle(i, 0, 1, pixmap.getHeight());
        }
        final Texture texture = new Texture(pixmap);
        pixmap.dispose();

        return texture;
    }

    /**
     * Builds a 64x64 texture and clamps edgeFraction to 0..1. Columns with x above 64*percentage
     * get bladeColor and the rest edgeColor. For example, 0.25 gives a cutoff of 16, so columns
     * 0..16 get the edge colour. At 1 every column is edge.
     */
    public final Texture createBladeTexture(final Color edgeColor, final Color bladeColor, final float edgeFraction) {
        float percentage = edgeFraction;
        if (percentage > 1f) {
            percentage = 1f;
        } else if (percentage < 0f) {
            percentage = 0f;
        }
        final float cutoffX = 64*percentage;
        final Pixmap pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
        // At percentage 0 the cutoff is 0, yet column 0 still gets edgeColor because the test is
        // strictly greater.
        for (int x = 0, n = pixmap.getWidth(); x < n; ++x) {
            final Color col = x > cutoffX? bladeColor: edgeColor;
            for (int y = 0, k = pixmap.getHeight(); y < k; ++y) {
                pixmap.setColor(col);
                pixmap.drawPixel(x, y);
            }
        }
        final Texture texture = new Texture(pixmap);
        pixmap.dispose();

        return texture;
    }

    /**
     * Copies the given region into a new texture and exchanges pixels of the defined colors
     */
    public final Texture createRecoloredTexture(final TextureAtlas.AtlasRegion textureRegion, final Color newBlackColor, final Color newWhiteColor, final Color newRedColor) {
        final Color blackColor = Color.BLACK;
        final Color whiteColor = Color.WHITE;
        final Color redColor = Color.RED;

        // The region's pixels live in its atlas page texture, whose TextureData must be prepared
        // before consumePixmap can hand out the page Pixmap.
        final Texture texture = textureRegion.getTexture();
        final TextureData textureData = texture.getTextureData();
        if (!textureData.isPrepared()) {
            textureData.prepare();
        }

        final Pixmap pixmap = new Pixmap(
                textureRegion.getRegionWidth(),
                textureRegion.getRegionHeight(),
                textureData.getFormat());
        final Pixmap page = textureData.consumePixmap();
        // Copies only the region's rectangle from the page into the top-left of the new Pixmap,
        // which has the region's size and the page's format.
        pixmap.drawPixmap(
                page,
                0,
                0,
                textureRegion.getRegionX(),
                textureRegion.getRegionY(),
                textureRegion.getRegionWidth(),
                textureRegion.getRegionHeight());
        // disposePixmap reports whether the consumer owns the page Pixmap; only then is it freed
        // here.
        if (textureData.disposePixmap()) {
            page.dispose();
        }
        final Color pixel = new Color();
        for (int x = 0, n = pixmap.getWidth(); x < n; ++x) {
            for (int y = 0, k = pixmap.getHeight(); y < k; ++y) {
                Color.rgba8888ToColor(pixel, pixmap.getPixel(x, y));
                final float cR;
                final float cG;
                final float cB;
                final float cA;
                // Matching is exact, alpha included, so only opaque black, white and red pixels
                // are replaced; near colours and antialiased edges keep their original colour.
                if (Intrinsics.areEqual(pixel, blackColor)) {
                    cR = newBlackColor.r;
                    cG = newBlackColor.g;
                    cB = newBlackColor.b;
                    cA = newBlackColor.a;
                } else if (Intrinsics.areEqual(pixel, whiteColor)) {
                    cR = newWhiteColor.r;
                    cG = newWhiteColor.g;
                    cB = newWhiteColor.b;
                    cA = newWhiteColor.a;
                } else if (Intrinsics.areEqual(pixel, redColor)) {
                    cR = newRedColor.r;
                    cG = newRedColor.g;
                    cB = newRedColor.b;
                    cA = newRedColor.a;
                } else {
                    cR = pixel.r;
                    cG = pixel.g;
                    cB = pixel.b;
                    cA = pixel.a;
                }
                pixmap.setColor(cR, cG, cB, cA);
                pixmap.drawPixel(x, y);
            }
        }

        // The atlas page itself is left unchanged; the caller must dispose this new texture.
        final Texture result = new Texture(pixmap);
        pixmap.dispose();

        return result;
    }
}
