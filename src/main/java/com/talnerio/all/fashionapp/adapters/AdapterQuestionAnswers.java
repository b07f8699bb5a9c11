/*
 * Renders QuestionAndAnswers items as rows with one question text and one answer text. Rows are
 * inflated from a single layout, and the ViewHolder binds both TextViews through ButterKnife.
 * getItemCount treats the list as empty while it is null, so no row is bound until a list is
 * present.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.QuestionAndAnswers;

import java.util.ArrayList;

/**
 * this is the adapter class for the Questions and Answers
 */

public class AdapterQuestionAnswers extends RecyclerView.Adapter<AdapterQuestionAnswers.ViewHolder> {

    private Context context;
    //data
    private ArrayList<QuestionAndAnswers> questionAndAnswers;

    /**
     * Only the context is taken here; it is used for inflating rows.
     */
    public AdapterQuestionAnswers(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout params and lets
        // RecyclerView attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_q_and_a, parent, false);
        return new AdapterQuestionAnswers.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each item fills both texts, so a recycled row never shows the previous item's question
        // or answer.
        QuestionAndAnswers item = questionAndAnswers.get(position);
        holder.tvQuestion.setText(item.getQuestion());
        holder.tvAnswer.setText(item.getAnswer());
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, which keeps onBindViewHolder from reading the list.
        return questionAndAnswers != null ? questionAndAnswers.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question)
        TextView tvQuestion;

        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
