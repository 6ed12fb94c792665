/*
 * Holds one game's state over the shared city list: each instance shuffles that list and clears
 * every guessed flag, then marks cities as they are named. setCity checks a player's answer and
 * getCity picks the computer's reply. Both append to guessedCities, which the presenter's list
 * displays.
 */
package com.lorlaro.game.words.model

import com.lorlaro.game.words.App
import com.lorlaro.game.words.model.entity.City
import java.util.Collections

class GameModel {

    /**
     * Names in the order they were played: player and computer alternate for as long as the
     * computer finds a reply.
     */
    val guessedCities = ArrayList<String>()
    // Letters that are skipped when picking the letter the next city must start with
    val notLastChars = arrayListOf<Char>('ё', 'ъ', 'ы', 'ь')


    init {
        Collections.shuffle(App.mCities)
        for (i in 0 until App.mCities.size)
            App.mCities[i].isGuessed = false
    }

    /**
     * The search ignores case and the first match decides, so a name already played returns false,
     * as does an unknown name.
     */
    fun setCity(city: String): Boolean {
        for (i in 0 until App.mCities.size)
            if (App.mCities[i].name.toUpperCase() == city.toUpperCase() && !App.mCities[i].isGuessed) {
                App.mCities[i].isGuessed = true
                guessedCities.add(App.mCities[i].name)
                return true
            } else if (App.mCities[i].name.toUpperCase() == city.toUpperCase() && App.mCities[i].isGuessed)
                return false
        return false
    }

    /**
     * Because the list was shuffled, the first unguessed city whose initial matches (ignoring
     * case) is effectively a random pick; an empty string means none is left.
     */
    fun getCity(startChar: Char): String {
        for (i in 0 until App.mCities.size)
            if (!App.mCities[i].isGuessed && (App.mCities[i].name[0].toUpperCase() == startChar.toUpperCase())) {
                App.mCities[i].isGuessed = true
                guessedCities.add(App.mCities[i].name)
                return App.mCities[i].name
            }
        return ""
    }

    /**
     * Returns true unless the char is one of the skipped letters; the comparison is
     * case-sensitive, so only these lowercase forms are skipped.
     */
    fun isLastChar(char: Char): Boolean {
        for (i in 0 until notLastChars.size)
            if (char == notLastChars[i])
                return false
        return true
    }
}
