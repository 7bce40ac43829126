// Shrunk-name layer: com.badlogic.gdx.utils.i is libGDX's Disposable.
package com.badlogic.gdx.utils;

public interface i extends Disposable {
}
