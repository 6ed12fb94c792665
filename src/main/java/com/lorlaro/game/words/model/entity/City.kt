/*
 * A city name with a flag that says whether it has been named in the current game; the
 * one-argument constructor creates it unguessed.
 */
package com.lorlaro.game.words.model.entity

data class City(val name: String, var isGuessed: Boolean) {

    companion object {

        /**
         * Keeps input order and any duplicates.
         */
        fun getCitiesFromStrings(citiesStrings: ArrayList<String>): ArrayList<City> {
            val cities = arrayListOf<City>()
            for (cityString in citiesStrings)
                cities.add(City(cityString))
            return cities
        }
    }

    constructor(name: String) : this(name, false)
}
