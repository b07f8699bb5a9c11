/*
 * Binds the question and answer TextViews of one Q&A row to the fields of an
 * AdapterQuestionAnswers.ViewHolder, and releases them on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterQuestionAnswers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterQuestionAnswers.ViewHolder target;

  public AdapterQuestionAnswers$ViewHolder_ViewBinding(AdapterQuestionAnswers.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterQuestionAnswers.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
  }
}
