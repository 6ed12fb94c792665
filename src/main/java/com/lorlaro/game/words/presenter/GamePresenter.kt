/*
 * Drives a cities word game. The player types a city, and the presenter checks it against the
 * required letter and records it in GameModel. The model then answers with a city on the player's
 * last usable letter, and a RecyclerView of all named cities is refreshed. The letter the next
 * answer must start with is kept between calls; a blank value allows any letter.
 */
package com.lorlaro.game.words.presenter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlaro.game.words.R
import com.lorlaro.game.words.contract.IGameContract
import com.lorlaro.game.words.model.GameModel

class GamePresenter(val mView: IGameContract.View) : IGameContract.Presenter {

    private val mModel = GameModel()
    /**
     * Set by initRv; sendCity uses it, so accepting a city before initRv throws.
     */
    private lateinit var mAdapter: CitiesAdapter
    /**
     * A space means no constraint; it is the starting value and also what results when the
     * computer finds no reply.
     */
    private var lastChar = ' '

    override fun frOnCreated() {
        mView.showTitle("Названо городов: 0")
    }

    override fun goBack() {
        mView.showStart()
    }

    override fun lose() {
        mView.showLose()
    }

    override fun sendCity(city: String) {
        if (city.isEmpty())
            mView.showErrorEmpty()
        else if (city[0].toUpperCase() == lastChar.toUpperCase() || lastChar == ' ') {
            if (mModel.setCity(city)) {
                println(getLastChar(city))
                // Example: for Казань the trailing ь is skipped, so the model replies with an
                // unplayed city starting with Н, and lastChar becomes that reply's last usable
                // letter. If no such city exists, getCity returns an empty string and getLastChar
                // turns it into a space.
                lastChar = getLastChar(mModel.getCity(getLastChar(city)))
                mAdapter.notifyDataSetChanged()
                // guessedCities holds two entries per full exchange, so halving counts exchanges:
                // after three, size is 6 and the title shows 3.
                mView.showTitle("Названо городов: ${mModel.guessedCities.size / 2}")
                mView.clearInput()
                // Scrolls to the newest entry: the computer's reply, or the player's city when no
                // reply was found.
                mView.showLastCity(mModel.guessedCities.size - 1)
                // The phone had no unnamed city on that letter
                if (lastChar == ' ')
                    mView.showWin()
            } else
                mView.showError()
        } else
            mView.showErrorChar()
    }

    override fun initRv(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = CitiesAdapter(context)
        recyclerView.adapter = mAdapter
    }

    /**
     * Scans backwards for the first char not in the skipped set. It returns a space for an empty
     * string or one made only of skipped letters; for Казань it returns н.
     */
    private fun getLastChar(city: String): Char {
        for (i in 0 until city.length)
            if (mModel.isLastChar(city[city.length - 1 - i]))
                return city[city.length - 1 - i]
        return ' '
    }

    private inner class CitiesUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mCity = itemView.findViewById<TextView>(R.id.tv_game_answear_user)

        fun setCity(city: String) {
            mCity.text = city
        }
    }

    private inner class CitiesCompViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mCity = itemView.findViewById<TextView>(R.id.tv_game_answear_computer)

        fun setCity(city: String) {
            mCity.text = city
        }
    }

    /**
     * Item type follows position parity, so rows show the right side only while guessedCities
     * strictly alternates player and computer.
     */
    private inner class CitiesAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return if (viewType == 0) {
                CitiesUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_user, parent, false))
            } else
                CitiesCompViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_computer, parent, false))
        }

        // User and computer answers alternate, starting with the user
        override fun getItemViewType(position: Int) = position % 2

        /**
         * Reads the model's list directly, so the notifyDataSetChanged call after each accepted
         * city is what makes new entries appear.
         */
        override fun getItemCount() = mModel.guessedCities.size

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == 0)
                (viewHolder as CitiesUserViewHolder).setCity(mModel.guessedCities[position])
            else
                (viewHolder as CitiesCompViewHolder).setCity(mModel.guessedCities[position])
        }
    }
}
