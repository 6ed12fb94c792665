package com.lorlaro.game.words.model.entity

data class City(val name: String, var isGuessed: Boolean) {

    companion object {

        fun getCitiesFromStrings(mCititesStrings: ArrayList<String>): ArrayList<City> {
            val cities = arrayListOf<City>()
            for (cititesString in mCititesStrings)
                cities.add(City(cititesString))
            return cities
        }
    }

    constructor(name: String) : this(name, false)
}
