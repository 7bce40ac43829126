/*
 * Loads the game's particle effects, texture atlas, music and sound files through one libGDX
 * AssetManager and serves them from static state via the single AssetLookup instance. Constructing
 * Assets creates the Skin and the manager, queues each file in loadAssets and blocks in
 * finishLoading, so the sound and particle getters work as soon as the constructor returns.
 * Texture getters read textureMap instead, which stays empty until AssetLookup.loadTextures copies
 * regions out of the loaded atlas, so that call must come after construction and before any
 * texture getter. All fields are static: a second Assets replaces the shared skin and manager, and
 * dispose releases them for everyone.
 */
package net.valletec.mosquito.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

/**
 * Instances hold no state of their own; the constructor and dispose act only on the static fields
 * below, so one instance's dispose releases what another instance's constructor loaded.
 */
public final class Assets implements Disposable {
    /**
     * Public and mutable; null until an Assets is constructed, and AssetLookup.getAssetManager
     * turns that null into an UninitializedPropertyAccessException rather than returning it.
     */
    public static AssetManager assetManager;
    /**
     * Loaded directly from skin/uiskin.json in the constructor, not through assetManager, so
     * disposing the manager does not release it; dispose releases it separately.
     */
    public static Skin skin;

    /**
     * The same key queues the atlas in loadAssets and fetches it in loadTextures; if the two ever
     * differed, loadTextures would ask the manager for an asset that was never loaded.
     */
    private static final String atlasPath = "textures/atlas.txt";
    /**
     * The only AssetLookup there can be, since its constructor is private; callers reach every
     * asset through it.
     */
    public static final AssetLookup lookup = new AssetLookup();

    /**
     * Empty until loadTextures fills it and emptied again by dispose; a texture getter called
     * while its key is missing or mapped to null throws NullPointerException from checkNotNull.
     */
    private static final HashMap<TextureEnum, TextureAtlas.AtlasRegion>
            textureMap = new HashMap();

    /**
     * Each constant carries the region name searched for in the atlas. loadTextures walks
     * values(), so a new constant gets an entry automatically, but a name the atlas lacks is
     * stored as null and only fails when its getter runs.
     */
    public enum TextureEnum {

        TEXTURE_BACKGROUND("background"),
        TEXTURE_TUBE_REPELS("itemrepells"),
        TEXTURE_TUBE_ATTRACTS("itemattracts"),
        TEXTURE_TUBE_STICKS("itemsticky"),
        TEXTURE_TUBE_POISONS("itempoison"),
        TEXTURE_CAN_REPELS("canrepells"),
        TEXTURE_CAN_ATTRACTS("canattracts"),
        TEXTURE_CAN_STICKS("cansticky"),
        TEXTURE_CAN_POISONS("canpoison"),
        TEXTURE_SPLAT_ATTRACTS("splatattracts"),
        TEXTURE_SPLAT_REPELS("splatrepells"),
        TEXTURE_SPLAT_STICKS("splatsticky"),
        TEXTURE_SPLAT_POISONS("splatpoison"),
        TEXTURE_SPLAT_BLOOD("splatblood"),
        TEXTURE_SPRAY_REPELS("sprayrepells"),
        TEXTURE_SPRAY_ATTRACTS("sprayattracts"),
        TEXTURE_SPRAY_STICKS("spraysticky"),
        TEXTURE_SPRAY_POISONS("spraypoison"),
        TEXTURE_BLADE("blade"),
        TEXTURE_RACKET("weaponracket"),
        TEXTURE_BAZOOKA("weaponbazooka"),
        TEXTURE_PANGA("weaponpanga"),
        TEXTURE_HAND("weaponhand"),
        TEXTURE_CLOCK("clock"),
        TEXTURE_MOSQUITO("mosquito"),
        TEXTURE_MOSQUITO_DEAD("mosquitodeath"),
        TEXTURE_MOSQUITO_1("mosquito1"),
        TEXTURE_MOSQUITO_2("mosquito2"),
        TEXTURE_MOSQUITO_3("mosquito3"),
        TEXTURE_MOSQUITO_4("mosquito4"),
        TEXTURE_MOSQUITO_5("mosquito5"),
        TEXTURE_MOSQUITO_6("mosquito6"),
        TEXTURE_MOSQUITO_7("mosquito7"),
        TEXTURE_MOSQUITO_POINT("mosquitopoint"),
        TEXTURE_ALIVE("alive"),
        TEXTURE_DEAD("dead");

        private final String fileName;

        TextureEnum(String fileName) {
            this.fileName = fileName;
        }

        public final String getFileName() {
            return fileName;
        }
    }

    /**
     * Holds no state: every member reads the static fields of Assets, so results change whenever a
     * new Assets is built or dispose runs.
     */
    public static final class AssetLookup {
        private AssetLookup() {
        }
 /**
  * Like every texture getter below, this reads textureMap and throws NullPointerException if
  * loadTextures has not run yet or the atlas had no region with the constant's file name.
  */
 public TextureAtlas.AtlasRegion getSplatPoisonsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPLAT_POISONS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSprayPoisonsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPRAY_POISONS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getTubePoisonsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_TUBE_POISONS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getRacketTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_RACKET);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getCanRepelsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_CAN_REPELS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSplatRepelsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPLAT_REPELS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSprayRepelsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPRAY_REPELS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getTubeRepelsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_TUBE_REPELS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        /**
         * Like the other sound and particle getters, this asks the manager for the exact path
         * queued in loadAssets; AssetManager.get throws if that path was not loaded, so the two
         * strings must stay identical. The message in the null check is only text for the
         * exception.
         */
        public Sound getScreamSound() {
            Sound obj = getAssetManager().get("sounds/scream.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(screamR\u2026rence, Sound::class.java)");
            return obj;
        }

        
        /**
         * Returns the shared skin, or throws UninitializedPropertyAccessException when it is null,
         * for instance before any Assets has been constructed, instead of handing back null.
         */
        public Skin getSkin() {
            Skin skin1 = Assets.getSkin();
            if (skin1 != null) {
                return skin1;
            }
            Intrinsics.throwUninitializedPropertyAccessException("skin");
            throw null;
        }

        
        public Sound getSlapSound() {
            Sound obj = getAssetManager().get("sounds/slap.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(slapReference, Sound::class.java)");
            return obj;
        }

        
        public Sound getSpraySound() {
            Sound obj = getAssetManager().get("sounds/spray.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(sprayRe\u2026rence, Sound::class.java)");
            return obj;
        }

        
        public TextureAtlas.AtlasRegion getCanSticksTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_CAN_STICKS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSplatSticksTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPLAT_STICKS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSpraySticksTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPRAY_STICKS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        public final TextureAtlas.AtlasRegion getTubeSticksTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_TUBE_STICKS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public String getAtlasPath() {
            return Assets.getAtlasPath();
        }

        
        /**
         * Returns the live static map, not a copy, so puts made through it, as loadTextures does,
         * change what every texture getter sees.
         */
        public HashMap<TextureEnum, TextureAtlas.AtlasRegion> getTextureMap() {
            return Assets.getTextureMap();
        }

        
        public Sound getTubeSound() {
            Sound obj = getAssetManager().get("sounds/tube.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(tubeReference, Sound::class.java)");
            return obj;
        }

        public final Sound getWrongSound() {
            Sound obj = getAssetManager().get("sounds/wrong.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(wrongRe\u2026rence, Sound::class.java)");
            return obj;
        }

        /**
         * Copies one region per TextureEnum from the loaded atlas into textureMap. The atlas must
         * already be loaded, which the Assets constructor ensures through finishLoading; before
         * that, getAssetManager or AssetManager.get throws. findRegion yields null for a missing
         * name and that null is stored, so a bad name surfaces later in its getter, not here.
         * Running it again overwrites every entry.
         */
        public final void loadTextures() {
            TextureAtlas atlasAsset = getAssetManager().get(getAtlasPath(), TextureAtlas.class);

            for (TextureEnum textureEnum : TextureEnum.values()) {
                // When the atlas is null the loop stores nothing and textureMap keeps its previous
                // contents; the check repeats for each constant though its value never changes
                // inside the loop.
                if (atlasAsset != null) {
                    lookup.getTextureMap().put(textureEnum, atlasAsset.findRegion(textureEnum.getFileName()));
                }
            }
        }

        
        public TextureAtlas.AtlasRegion getAliveTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_ALIVE);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        /**
         * Every sound, particle and atlas fetch goes through here, so all of them throw
         * UninitializedPropertyAccessException before the first Assets is built.
         */
        public AssetManager getAssetManager() {
            AssetManager assetManager1 = Assets.getAssetManager();
            if (assetManager1 != null) {
                return assetManager1;
            }
             Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }

        
        public TextureAtlas.AtlasRegion getCanAttractsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_CAN_ATTRACTS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSplatAttractsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPLAT_ATTRACTS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getSprayAttractsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPRAY_ATTRACTS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public final TextureAtlas.AtlasRegion getTubeAttractsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_TUBE_ATTRACTS);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public final TextureAtlas.AtlasRegion getBackgroundTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_BACKGROUND);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getBazookaTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_BAZOOKA);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getBladeTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_BLADE);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public final TextureAtlas.AtlasRegion getSplatBloodTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_SPLAT_BLOOD);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public Sound getCoinSound() {
            Sound obj = getAssetManager().get("sounds/coin.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(coinReference, Sound::class.java)");
            return obj;
        }

        
        public TextureAtlas.AtlasRegion getDeadTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_DEAD);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public ParticleEffect getElectricParticle() {
            ParticleEffect obj = getAssetManager().get("particles/electric", ParticleEffect.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(electri\u2026rticleEffect::class.java)");
            return obj;
        }

        
        public Sound getElectricSound() {
            Sound obj = getAssetManager().get("sounds/electric.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(electri\u2026rence, Sound::class.java)");
            return obj;
        }

        
        public ParticleEffect getExplosionParticle() {
            ParticleEffect obj = getAssetManager().get("particles/explosion", ParticleEffect.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(explosi\u2026rticleEffect::class.java)");
            return obj;
        }

        
        public Sound getExplosionSound() {
            Sound obj = getAssetManager().get("sounds/explosion.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(explosi\u2026rence, Sound::class.java)");
            return obj;
        }

        
        public TextureAtlas.AtlasRegion getHandTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_HAND);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getMosquitoDeadTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_DEAD);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        /**
         * Draws uniformly from 1 to 7, the same range getMosquitoTexture maps to its seven
         * numbered textures; for example a draw of 4 selects TEXTURE_MOSQUITO_4.
         */
        public int pickRandomMosquitoNumber() {
            return ArraysKt.random(new int[]{1, 2, 3, 4, 5, 6, 7}, Random.Default);
        }

        
        public TextureAtlas.AtlasRegion getMosquitoPointTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_POINT);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public Sound getMosquitoSound() {
            Sound obj = getAssetManager().get("sounds/mosquito.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(mosquit\u2026rence, Sound::class.java)");
            return obj;
        }

        
        /**
         * Maps 1 to 6 onto the matching numbered texture; 7 and any other int, such as 0, -3 or
         * 12, fall to the default and return TEXTURE_MOSQUITO_7. str only supplies the message for
         * the final null check.
         */
        public  TextureAtlas.AtlasRegion getMosquitoTexture(int index) {
            TextureAtlas.AtlasRegion key;
            String str;
            switch (index) {
                case 1:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_1);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_1]!!";
                    break;
                case 2:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_2);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_2]!!";
                    break;
                case 3:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_3);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_3]!!";
                    break;
                case 4:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_4);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_4]!!";
                    break;
                case 5:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_5);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_5]!!";
                    break;
                case 6:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_6);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_6]!!";
                    break;
                default:
                    key = getTextureMap().get(TextureEnum.TEXTURE_MOSQUITO_7);
                    Intrinsics.checkNotNull(key);
                    str = "textureMap[TextureEnum.TEXTURE_MOSQUITO_7]!!";
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(key, str);
            return key;
        }

        
        public ParticleEffect getNoiseParticle() {
            ParticleEffect obj = getAssetManager().get("particles/noise", ParticleEffect.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(noiseEf\u2026rticleEffect::class.java)");
            return obj;
        }

        
        public Sound getPangaSound() {
            Sound obj = getAssetManager().get("sounds/panga.ogg", Sound.class);
            Intrinsics.checkNotNullExpressionValue(obj, "assetManager.get(pangaRe\u2026rence, Sound::class.java)");
            return obj;
        }

        
        public TextureAtlas.AtlasRegion getPangaTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_PANGA);
            Intrinsics.checkNotNull(key);
            return key;
        }

        
        public TextureAtlas.AtlasRegion getCanPoisonsTexture() {
            TextureAtlas.AtlasRegion key = getTextureMap().get(TextureEnum.TEXTURE_CAN_POISONS);
            Intrinsics.checkNotNull(key);
            return key;
        }


    }

    /**
     * Order matters: assetManager must be assigned before loadAssets, which reads it for each
     * queue call. The constructor blocks until every queued file is loaded and needs Gdx.files, so
     * it can only run once the libGDX application has started.
     */
    public Assets(  ) {
        skin = new Skin(Gdx.files.internal("skin/uiskin.json"));
        assetManager = new AssetManager();
        loadAssets();
    }

    
    public static  AssetManager getAssetManager(  ) {
        return assetManager;
    }

    public static  Skin getSkin(  ) {
        return skin;
    }

    public static  String getAtlasPath(  ) {
        return atlasPath;
    }

    
    /**
     * Raw HashMap return type: callers get the same static map that AssetLookup.getTextureMap
     * returns, only without its generic types.
     */
    public static  HashMap getTextureMap(  ) {
        return textureMap;
    }

    /**
     * Queues three particle effects, the atlas, one music track and twelve sounds, then waits for
     * all of them. Each null check re-reads the static field; none can fire when this runs from
     * the constructor, which assigns assetManager just before.
     */
    private  void loadAssets(  ) {
        // One parameter object with default settings is shared by all three particle-effect loads.
        ParticleEffectLoader.ParticleEffectParameter loader = new ParticleEffectLoader.ParticleEffectParameter();
        AssetManager explosionEffectManager = assetManager;
        if (explosionEffectManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        // Particle effects are keyed by a path without extension; getExplosionParticle and the
        // other particle getters must use these exact strings.
        explosionEffectManager.load("particles/explosion", ParticleEffect.class, loader);
        AssetManager electricEffectManager = assetManager;
        if (electricEffectManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        electricEffectManager.load("particles/electric", ParticleEffect.class, loader);
        AssetManager noiseEffectManager = assetManager;
        if (noiseEffectManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        noiseEffectManager.load("particles/noise", ParticleEffect.class, loader);
        AssetManager atlasManager = assetManager;
        if (atlasManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        // Queued under atlasPath so that loadTextures can fetch it by the same key.
        atlasManager.load(getAtlasPath(), TextureAtlas.class);
        AssetManager musicManager = assetManager;
        if (musicManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        musicManager.load("sounds/music.ogg", Music.class);
        AssetManager coinManager = assetManager;
        if (coinManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        coinManager.load("sounds/coin.ogg", Sound.class);
        AssetManager mosquitoManager = assetManager;
        if (mosquitoManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        mosquitoManager.load("sounds/mosquito.ogg", Sound.class);
        AssetManager fallManager = assetManager;
        if (fallManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        fallManager.load("sounds/fall.ogg", Sound.class);
        AssetManager slapManager = assetManager;
        if (slapManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        slapManager.load("sounds/slap.ogg", Sound.class);
        AssetManager wrongManager = assetManager;
        if (wrongManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        wrongManager.load("sounds/wrong.ogg", Sound.class);
        AssetManager pangaManager = assetManager;
        if (pangaManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        pangaManager.load("sounds/panga.ogg", Sound.class);
        AssetManager sprayManager = assetManager;
        if (sprayManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        sprayManager.load("sounds/spray.ogg", Sound.class);
        AssetManager tubeManager = assetManager;
        if (tubeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        tubeManager.load("sounds/tube.ogg", Sound.class);
        AssetManager electricSoundManager = assetManager;
        if (electricSoundManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        electricSoundManager.load("sounds/electric.ogg", Sound.class);
        AssetManager explosionSoundManager = assetManager;
        if (explosionSoundManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        explosionSoundManager.load("sounds/explosion.ogg", Sound.class);
        AssetManager screamManager = assetManager;
        if (screamManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        screamManager.load("sounds/scream.ogg", Sound.class);
        AssetManager endgameManager = assetManager;
        if (endgameManager != null) {
            endgameManager.load("sounds/endgame.ogg", Sound.class);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        AssetManager queueManager = assetManager;
        if (queueManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
        // load only queues; finishLoading blocks until every queued asset is loaded, and without
        // it the getters' AssetManager.get calls would throw for assets not yet loaded.
        queueManager.finishLoading();
    }

    @Override
     public  void dispose(  ) {
        Skin skin1 = skin;
        if (skin1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skin");
            throw null;
        }
        skin1.dispose();
        // Clearing before the manager disposes the atlas keeps lookup from handing out regions of
        // a released texture; texture getters throw from here on.
        textureMap.clear();
        AssetManager manager = assetManager;
        if (manager != null) {
            manager.dispose();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("assetManager");
            throw null;
        }
    }
}
