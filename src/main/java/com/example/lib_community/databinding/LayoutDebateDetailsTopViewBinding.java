/*
 * Abstract binding for the debate details header that only exposes views. These are the vote row,
 * the voter pile, the content and title texts, the people count, the vote tip and the vote layout.
 * It declares no bindable variables, so there is no view model to set and no value to rebind. Each
 * field is assigned once in the constructor from the views its subclass passes in.
 */
package com.example.lib_community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.lib_community.view.DebateVoteLayout;
import com.example.lib_community.view.PileLayout;

/**
 * Binding of the debate details header (title, content, vote bar, voters). It declares no
 * variables.
 */
public abstract class LayoutDebateDetailsTopViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final PileLayout pileLayout;

  @NonNull
  public final TextView tvDebateContent;

  @NonNull
  public final TextView tvDebateTitle;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvVoteTips;

  @NonNull
  public final DebateVoteLayout voteLayout;

  protected LayoutDebateDetailsTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVote, PileLayout pileLayout, TextView tvDebateContent, TextView tvDebateTitle,
      TextView tvPeopleNum, TextView tvVoteTips, DebateVoteLayout voteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVote = llVote;
    this.pileLayout = pileLayout;
    this.tvDebateContent = tvDebateContent;
    this.tvDebateTitle = tvDebateTitle;
    this.tvPeopleNum = tvPeopleNum;
    this.tvVoteTips = tvVoteTips;
    this.voteLayout = voteLayout;
  }
}
