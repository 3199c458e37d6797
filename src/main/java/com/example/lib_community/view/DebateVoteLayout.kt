/*
 * Shows a two-option debate vote as a horizontal bar. Before the user votes, it shows the two
 * option labels and two tap boxes. After voting, it shows each option's percentage, marks the
 * chosen side and moves the bar to the first option's share. Taps on the boxes reach the listener
 * from setOnVoteViewClick only when enable, read from the DebateVoteLayout_enable XML attribute,
 * is true. Callers fill the view through setProgress; setNoVoteView changes only the two label
 * texts.
 */
package com.example.lib_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.example.lib_common.http.entity.VotesEntity
import com.example.lib_community.R

open class DebateVoteLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var seekBar: SeekBar? = null
    var tvLeft: TextView? = null
    var tvRight: TextView? = null
    var tvLeftPercentage: TextView? = null
    var tvRightPercentage: TextView? = null
    var tvLeftSelect: TextView? = null
    var tvRightSelect: TextView? = null
    var ivLeftBox: ImageView? = null
    var ivRightBox: ImageView? = null
    var viewPlaceHolder: View? = null
    var enable: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_debate_vote, this)
        // context must not be null here even though the constructor accepts null; enable stays
        // false when the attribute is absent.
        context!!.obtainStyledAttributes(attrs, R.styleable.DebateVoteLayout).run {
            enable = getBoolean(R.styleable.DebateVoteLayout_enable, false)
            recycle()
        }

        seekBar = findViewById(R.id.seekbar)
        tvLeft = findViewById(R.id.tv_left)
        tvRight = findViewById(R.id.tv_right)
        tvLeftPercentage = findViewById(R.id.tv_left_percentage)
        tvRightPercentage = findViewById(R.id.tv_right_percentage)
        tvLeftSelect = findViewById(R.id.tv_left_select)
        tvRightSelect = findViewById(R.id.tv_right_select)
        ivLeftBox = findViewById(R.id.iv_left_box)
        ivRightBox = findViewById(R.id.iv_right_box)
        viewPlaceHolder = findViewById(R.id.view_place_holder)

        // The seek bar only displays the vote ratio, so touches are swallowed
        seekBar?.setOnTouchListener { v, event -> true }
        // The listener is read at click time, so setting it after construction still works; with
        // no listener, a tap does nothing.
        ivLeftBox?.setOnClickListener { if (enable) onVoteViewClick?.leftClick() }
        ivRightBox?.setOnClickListener { if (enable) onVoteViewClick?.rightClick() }
    }

    open fun setNoVoteView(option1: String, option2: String) {
        tvLeft?.text = option1
        tvRight?.text = option2
    }

    open fun setProgress(votesModel: VotesEntity, option1: String, option2: String) {
        // The is_voted value 0 takes the not-voted branch: labels and boxes show, percentages
        // hide, and the bar sits at the middle.
        if (votesModel.is_voted == 0) {
            tvLeft?.text = option1
            tvRight?.text = option2
            ivLeftBox?.visibility = View.VISIBLE
            ivRightBox?.visibility = View.VISIBLE
            tvRight?.visibility = View.VISIBLE
            tvLeft?.visibility = View.VISIBLE
            tvLeftSelect?.visibility = View.GONE
            tvRightSelect?.visibility = View.GONE
            tvRightPercentage?.visibility = View.GONE
            tvLeftPercentage?.visibility = View.GONE
            seekBar?.progress = 50
        } else {
            // Equal shares, such as 50 and 50 or 0 and 0, center the bar; otherwise choice1 goes
            // through toInt, so a share of 62 sets progress to 62.
            if (votesModel.choice1 == votesModel.choice2){
                seekBar?.progress = 50
            }else {
                seekBar?.progress = votesModel.choice1.toInt()
            }
            // INVISIBLE keeps the boxes' space, while the plain labels are removed with GONE.
            ivLeftBox?.visibility = View.INVISIBLE
            ivRightBox?.visibility = View.INVISIBLE
            tvRight?.visibility = View.GONE
            tvLeft?.visibility = View.GONE
            tvLeftSelect?.visibility = View.VISIBLE
            tvRightSelect?.visibility = View.VISIBLE
            tvRightPercentage?.visibility = View.VISIBLE
            tvLeftPercentage?.visibility = View.VISIBLE
            tvLeftPercentage?.text = "${votesModel.choice1}%"
            tvRightPercentage?.text = "${votesModel.choice2}%"
            // is_voted 1 marks the first option as the user's pick; any other nonzero value marks
            // the second.
            if (votesModel.is_voted == 1) {
                tvLeftSelect?.text = option1 + context.getString(R.string.vote_selected)
                tvRightSelect?.text = option2
            } else {
                tvRightSelect?.text = option2 + context.getString(R.string.vote_selected)
                tvLeftSelect?.text = option1
            }
        }
    }

    interface OnVoteViewClick {
        fun leftClick()

        fun rightClick()
    }

    private var onVoteViewClick: OnVoteViewClick? = null

    open fun setOnVoteViewClick(onVoteViewClick: OnVoteViewClick) {
        this.onVoteViewClick = onVoteViewClick
    }

    open fun setViewClickState(isVoted: Boolean) {
    }
}
