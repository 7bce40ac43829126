/*
 * Supplies game settings from Firebase Remote Config, with bundled XML defaults behind them.
 * Building an instance starts an asynchronous chain: the defaults are applied, ready turns true,
 * and then a fetch-and-activate runs. When that fetch completes, most of the list getters are
 * called to fill their caches. Scalar getters read the currently active value on every call and
 * narrow it to Float or Int. List getters parse a JSON array string once into a private mutable
 * list and return that same list afterwards. isReady reports only that the defaults were applied,
 * not that the fetch has finished.
 */
package net.valletec.mosquito.platform

import com.beust.klaxon.JsonReader
import com.beust.klaxon.Klaxon
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.StringReader
import net.valletec.mosquito.R
import net.valletec.mosquito.data.ProbabilityItem

class RemoteConfigSource : GameConfig {

    /**
     * Written from a Task completion listener and read by isReady. It starts false, becomes true
     * once setDefaultsAsync completes, and nothing sets it back to false.
     */
    private var ready: Boolean = false
    /**
     * getInstance returns the default app's single Remote Config instance, so the defaults and
     * activations made here apply to it process-wide.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * The list caches each stay empty until their getter parses the matching key. An empty cache
     * is what triggers a parse, so a key whose array is empty is parsed again on every call.
     */
    private val probabilities = mutableListOf<ProbabilityItem>()
    private val mosquitoStepCounts = mutableListOf<Int>()
    private val mosquitoSpawnCounts = mutableListOf<Int>()
    private val timeToMosquitoSpawn = mutableListOf<Float>()
    private val timeToItemSpawn = mutableListOf<Float>()
    private val mosquitoSizes = mutableListOf<Float>()
    private val itemSpawnCounts = mutableListOf<Int>()
    private val mosquitoSpeeds = mutableListOf<Float>()
    private val itemSpeeds = mutableListOf<Float>()
    private val resultSpeeds = mutableListOf<Float>()
    private val breakTimes = mutableListOf<Float>()
    private val runTimes = mutableListOf<Float>()
    /**
     * One Klaxon instance is reused for every ProbabilityItem parse.
     */
    private val klaxon = Klaxon()


    init {
        // Loading starts as soon as an instance is built, and the constructor does not wait for it
        // to finish.
        loadConfig()
    }

    // Applies the bundled defaults, then fetches remote values and preloads the list settings.
    private fun loadConfig() {
        // R.xml.config supplies the fallback values the getters read until a fetched value is
        // activated.
        remoteConfig.setDefaultsAsync(R.xml.config)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    // OnCompleteListener fires on failure as well as success, so ready becomes
                    // true even if applying the defaults failed. It is set before fetching so
                    // isReady never waits on the network.
                    ready = true
                    // This listener runs whether the fetch succeeds or fails, for example when
                    // offline. The caches are therefore filled either way, from fetched values or
                    // from the defaults.
                    remoteConfig.fetchAndActivate().addOnCompleteListener(object : OnCompleteListener<Boolean> {
                        override fun onComplete(task: Task<Boolean>) {
                            // Each getter parses only if its cache is still empty, so a list read
                            // before the fetch completed keeps its default values here.
                            // getBreakTimes and getRunTimes are not called in this sequence, so
                            // they are parsed on their first call.
                            getItemSpawnCounts()
                            getMosquitoSpawnCounts()
                            getMosquitoSizes()
                            getMosquitoStepCounts()
                            getItemSpawnDelays()
                            getMosquitoSpawnDelays()
                            getItemSpeeds()
                            getMosquitoSpeeds()
                            getResultSpeeds()
                            getItemProbabilities()
                        }

                    })
                }
            })
    }

    override fun isReady(): Boolean {
        return ready
    }

    /**
     * Reads ITEM_PROBABILITIES as a JSON array of objects and maps each object to a
     * ProbabilityItem by its name and probability fields. For example,
     * [{"name":"a","probability":30}] yields one item with name "a" and probability 30.
     */
    override fun getItemProbabilities(): List<ProbabilityItem> {
        if (probabilities.isEmpty()) {
            val s = remoteConfig.getString("ITEM_PROBABILITIES")
            // use closes the reader even if parsing throws partway.
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val item = klaxon.parse<ProbabilityItem>(reader)
                        // Elements that Klaxon returns as null are skipped, so the list can be
                        // shorter than the JSON array.
                        item?.let { probabilities.add(it) }
                    }
                }
            }
        }
        // Returns the backing mutable list itself, so callers see exactly what the cache holds.
        return probabilities
    }

    override fun getMaxItems(): Int {
        // toInt keeps only the low 32 bits of the Long, so 4294967297 would become 1.
        return remoteConfig.getLong("MAX_ITEMS").toInt()
    }

    override fun getLives(): Int {
        // Narrowed with toInt, like getMaxItems.
        return remoteConfig.getLong("MAX_LIVES").toInt()
    }

    /**
     * Parses MOSQUITO_STEP_COUNT with nextInt for each element, so the array [2, 4, 6] yields the
     * list [2, 4, 6].
     */
    override fun getMosquitoStepCounts(): List<Int> {
        if (mosquitoStepCounts.isEmpty()) {
            val s = remoteConfig.getString("MOSQUITO_STEP_COUNT")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextInt()
                        mosquitoStepCounts.add(value)
                    }
                }
            }
        }
        return mosquitoStepCounts
    }

    /**
     * Follows the same parse-once pattern as getMosquitoStepCounts, for the MOSQUITO_SPAWN_COUNT
     * key.
     */
    override fun getMosquitoSpawnCounts(): List<Int> {
        if (mosquitoSpawnCounts.isEmpty()) {
            val s = remoteConfig.getString("MOSQUITO_SPAWN_COUNT")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextInt()
                        mosquitoSpawnCounts.add(value)
                    }
                }
            }
        }
        return mosquitoSpawnCounts
    }

    override fun getStuckSpeed(): Float {
        // Remote Config returns numbers as doubles, and toFloat rounds to the nearest Float, so
        // 0.1 becomes about 0.100000001.
        return remoteConfig.getDouble("STUCK_SPEED").toFloat()
    }

    /**
     * Each element is read with nextDouble and then narrowed, so [0.5, 1.25] yields [0.5f, 1.25f].
     */
    override fun getResultSpeeds(): List<Float> {
        if (resultSpeeds.isEmpty()) {
            val s = remoteConfig.getString("RESULT_SPEED")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        resultSpeeds.add(value)
                    }
                }
            }
        }
        return resultSpeeds
    }

    /**
     * Preloaded after the fetch.
     */
    override fun getMosquitoSpawnDelays(): List<Float> {
        // If this getter runs before the fetch completes, the default array is cached and kept for
        // the life of this instance, because the later preload sees a non-empty list.
        if (timeToMosquitoSpawn.isEmpty()) {
            val s = remoteConfig.getString("TIME_TO_MOSQUITO_SPAWN")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        timeToMosquitoSpawn.add(value)
                    }
                }
            }
        }
        return timeToMosquitoSpawn
    }

    override fun getMosquitoPoints(): Long {
        // Returned as a Long without narrowing, unlike getMaxItems and getLives.
        return remoteConfig.getLong("MOSQUITO_POINT")
    }

    override fun getAttractLifeSpan(): Float {
        return remoteConfig.getDouble("ATTRACT_LIFE_SPAN").toFloat()
    }

    override fun getNoisyChance(): Float {
        // ISNOISY is read as a Float like the other scalars, and no range check is applied here.
        return remoteConfig.getDouble("ISNOISY").toFloat()
    }

    /**
     * ITEM_SPEED is also parsed by the post-fetch sequence, so the cache holds the activated array
     * unless this getter ran earlier.
     */
    override fun getItemSpeeds(): List<Float> {
        if (itemSpeeds.isEmpty()) {
            val s = remoteConfig.getString("ITEM_SPEED")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        itemSpeeds.add(value)
                    }
                }
            }
        }
        return itemSpeeds
    }

    override fun getPoisonLifeSpan(): Float {
        return remoteConfig.getDouble("POISON_LIFE_SPAN").toFloat()
    }

    override fun getResultLifeSpan(): Float {
        return remoteConfig.getDouble("RESULT_LIFE_SPAN").toFloat()
    }

    override fun getMosquitoSizes(): List<Float> {
        if (mosquitoSizes.isEmpty()) {
            val s = remoteConfig.getString("MOSQUITO_SIZE")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        mosquitoSizes.add(value)
                    }
                }
            }
        }
        return mosquitoSizes
    }

    override fun getRacketLifeSpan(): Float {
        return remoteConfig.getDouble("WEAPON_RACKET_LIFE_SPAN").toFloat()
    }

    override fun getRacketHitSize(): Float {
        return remoteConfig.getDouble("RACKET_HIT_SIZE").toFloat()
    }

    override fun getItemSize(): Float {
        return remoteConfig.getDouble("ITEM_SIZE").toFloat()
    }

    /**
     * Parsed with nextInt for each element, in the same way as the mosquito count lists.
     */
    override fun getItemSpawnCounts(): List<Int> {
        if (itemSpawnCounts.isEmpty()) {
            val s = remoteConfig.getString("ITEM_SPAWN_COUNT")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextInt()
                        itemSpawnCounts.add(value)
                    }
                }
            }
        }
        return itemSpawnCounts
    }

    override fun getResultSize(): Float {
        return remoteConfig.getDouble("RESULT_SIZE").toFloat()
    }

    override fun getBazookaLifeSpan(): Float {
        return remoteConfig.getDouble("WEAPON_BAZOOKA_LIFE_SPAN").toFloat()
    }

    override fun getFallSpeed(): Float {
        return remoteConfig.getDouble("FALL_SPEED").toFloat()
    }

    override fun getBloodSize(): Float {
        return remoteConfig.getDouble("BLOOD_SIZE").toFloat()
    }

    override fun getBloodLifeSpan(): Float {
        return remoteConfig.getDouble("BLOOD_LIFE_SPAN").toFloat()
    }

    override fun getPangaLifeSpan(): Float {
        return remoteConfig.getDouble("WEAPON_PANGA_LIFE_SPAN").toFloat()
    }

    /**
     * The post-fetch sequence does not call this getter, so BREAK_TIME is first parsed on demand
     * from whatever value is active at that moment.
     */
    override fun getBreakTimes(): List<Float> {
        if (breakTimes.isEmpty()) {
            val s = remoteConfig.getString("BREAK_TIME")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        breakTimes.add(value)
                    }
                }
            }
        }
        return breakTimes
    }

    override fun getItemSpawnDelays(): List<Float> {
        if (timeToItemSpawn.isEmpty()) {
            val s = remoteConfig.getString("TIME_TO_ITEM_SPAWN")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        timeToItemSpawn.add(value)
                    }
                }
            }
        }
        return timeToItemSpawn
    }

    override fun getHitLifeSpan(): Float {
        return remoteConfig.getDouble("HIT_LIFE_SPAN").toFloat()
    }

    override fun getItemLifeSpan(): Float {
        return remoteConfig.getDouble("ITEM_LIFE_SPAN").toFloat()
    }

    override fun getTextLifeSpan(): Float {
        return remoteConfig.getDouble("TEXT_LIFE_SPAN").toFloat()
    }

    override fun getMosquitoSpeeds(): List<Float> {
        if (mosquitoSpeeds.isEmpty()) {
            val s = remoteConfig.getString("MOSQUITO_SPEED")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        mosquitoSpeeds.add(value)
                    }
                }
            }
        }
        return mosquitoSpeeds
    }

    /**
     * Like getBreakTimes, RUN_TIME is parsed only when first requested, never by the post-fetch
     * sequence.
     */
    override fun getRunTimes(): List<Float> {
        if (runTimes.isEmpty()) {
            val s = remoteConfig.getString("RUN_TIME")
            JsonReader(StringReader(s)).use { reader ->
                reader.beginArray {
                    while (reader.hasNext()) {
                        val value = reader.nextDouble().toFloat()
                        runTimes.add(value)
                    }
                }
            }
        }
        return runTimes
    }

    override fun getTimeToGameStart(): Float {
        return remoteConfig.getDouble("TIME_TO_GAME_START").toFloat()
    }

    override fun getBoundingRadiusReduction(): Float {
        return remoteConfig.getDouble("BOUNDING_RADIUS_REDUCTION").toFloat()
    }

    override fun getHandHitSize(): Float {
        return remoteConfig.getDouble("HAND_HIT_SIZE").toFloat()
    }

    override fun getPangaHitSize(): Float {
        return remoteConfig.getDouble("PANGA_HIT_SIZE").toFloat()
    }

    override fun getBazookaHitSize(): Float {
        return remoteConfig.getDouble("BAZOOKA_HIT_SIZE").toFloat()
    }

    override fun getNoisyMosquitoPoints(): Long {
        // Like getMosquitoPoints, this returns the Long from getLong without narrowing.
        return remoteConfig.getLong("MOSQUITO_NOISY_POINT")
    }

    override fun getHitOffset(): Float {
       return remoteConfig.getDouble("HIT_OFFSET").toFloat()
    }

    override fun getMosquitoFleeSpeed(): Float {
        return remoteConfig.getDouble("MOSQUITO_FLEE_SPEED").toFloat()
    }

    override fun getItemDeathSpan(): Float {
        // Read fresh on each call, so a newly activated value is visible here immediately, unlike
        // the cached lists.
        return remoteConfig.getDouble("ITEM_DEATH_SPAN").toFloat()
    }
}
