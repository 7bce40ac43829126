/*
 * Spawns pickup items on a fixed timer. The family selects entities with WeaponState, and its size
 * is the current item count. Each update advances spawnTimer. When it expires, spawnIfNeeded
 * compares that count with maxItems and spawns a batch of itemSpawnCount items, then the timer
 * restarts. spawnItem turns each picked name into one WeaponSpawner call.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.entities.WeaponSpawner;
import net.valletec.mosquito.math.CountdownTimer;
import net.valletec.mosquito.state.WeaponState;

public final class SpawnSystem extends IteratingSystem {

    private static final Family filter = Family.all(WeaponState.class).get();
    private final CountdownTimer spawnTimer;

    /**
     * The first spawn check waits a full itemSpawnDelay interval after construction.
     */
    public SpawnSystem() {
        super(filter);
        CountdownTimer countdownTimer = new CountdownTimer();
        countdownTimer.start(GameConfig.INSTANCE.itemSpawnDelay());
        this.spawnTimer = countdownTimer;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Intrinsics.checkNotNullParameter(entity, "entity");
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // The timer is started again from inside its own expiry callback, giving a fixed period of
        // itemSpawnDelay between spawn checks.
        this.spawnTimer.update(deltaTime, () -> {
            spawnIfNeeded();
            this.spawnTimer.start(GameConfig.INSTANCE.itemSpawnDelay());
            return Unit.INSTANCE;
        });
    }

    private final void spawnIfNeeded() {
        // The cap is checked once per batch, not per item, so a batch can push the count past
        // maxItems.
        if (getEntities().size() < GameConfig.INSTANCE.maxItems()) {
            int itemSpawnCount = GameConfig.INSTANCE.itemSpawnCount();
            for (int i = 0; i < itemSpawnCount; i++) {
                // pickItemName is called once per loop pass, so items in one batch are chosen
                // separately and can differ.
                spawnItem(GameConfig.INSTANCE.pickItemName());
            }
        }
    }

    public final void spawnItem(String itemName) {
        Intrinsics.checkNotNullParameter(itemName, "s");
        // Matching uses String equals, so it is case-sensitive. A name with no case falls to
        // default and spawns nothing, but it still uses up one of the batch's loop passes.
        switch (itemName) {
            case "ATTRACTCAN":
                WeaponSpawner.INSTANCE.spawnAttractCan();
                return;
            case "ATTRACTTUBE":
                WeaponSpawner.INSTANCE.spawnAttractTube();
                return;
            case "BAZOOKA":
                WeaponSpawner.INSTANCE.spawnBazooka();
                return;
            default:
                return;
            case "PANGA":
                WeaponSpawner.INSTANCE.spawnPanga();
                return;
            case "POISONCAN":
                WeaponSpawner.INSTANCE.spawnPoisonCan();
                return;
            case "POISONTUBE":
                WeaponSpawner.INSTANCE.spawnPoisonTube();
                return;
            case "RACKET":
                WeaponSpawner.INSTANCE.spawnRacket();
                return;
            case "REPELCAN":
                WeaponSpawner.INSTANCE.spawnRepelCan();
                return;
            case "REPELTUBE":
                WeaponSpawner.INSTANCE.spawnRepelTube();
                return;
            case "STICKYCAN":
                WeaponSpawner.INSTANCE.spawnStickyCan();
                return;
            case "STICKYTUBE":
                WeaponSpawner.INSTANCE.spawnStickyTube();
                return;
        }
    }
}
