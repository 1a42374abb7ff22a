/*
 * Inflates activity_quiz_add_vew and exposes one button, six EditText fields and the
 * ConstraintLayout root, which is also published as main. Both inflate overloads delegate to bind.
 * bind checks seven ids in order and throws naming the first missing one. Only after all seven
 * succeed is the root cast and the holder built.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityQuizAddVewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddQuestion;

  @NonNull
  public final EditText etCorrectOption;

  @NonNull
  public final EditText etOption1;

  @NonNull
  public final EditText etOption2;

  @NonNull
  public final EditText etOption3;

  @NonNull
  public final EditText etOption4;

  @NonNull
  public final EditText etQuestion;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityQuizAddVewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddQuestion, @NonNull EditText etCorrectOption,
      @NonNull EditText etOption1, @NonNull EditText etOption2, @NonNull EditText etOption3,
      @NonNull EditText etOption4, @NonNull EditText etQuestion, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.btnAddQuestion = btnAddQuestion;
    this.etCorrectOption = etCorrectOption;
    this.etOption1 = etOption1;
    this.etOption2 = etOption2;
    this.etOption3 = etOption3;
    this.etOption4 = etOption4;
    this.etQuestion = etQuestion;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizAddVewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes layout params during inflation. With attachToParent true, a null
   * parent makes addView throw NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityQuizAddVewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz_add_vew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root cast comes after all seven lookups, so a wrong root type surfaces only once
   * every view has been found. Otherwise the missing-view exception comes first.
   */
  @NonNull
  public static ActivityQuizAddVewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAddQuestion;
      Button btnAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQuestion == null) {
        break missingId;
      }

      id = R.id.etCorrectOption;
      EditText etCorrectOption = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectOption == null) {
        break missingId;
      }

      id = R.id.etOption1;
      EditText etOption1 = ViewBindings.findChildViewById(rootView, id);
      if (etOption1 == null) {
        break missingId;
      }

      id = R.id.etOption2;
      EditText etOption2 = ViewBindings.findChildViewById(rootView, id);
      if (etOption2 == null) {
        break missingId;
      }

      id = R.id.etOption3;
      EditText etOption3 = ViewBindings.findChildViewById(rootView, id);
      if (etOption3 == null) {
        break missingId;
      }

      id = R.id.etOption4;
      EditText etOption4 = ViewBindings.findChildViewById(rootView, id);
      if (etOption4 == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the holder
      // exists.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as main.
      return new ActivityQuizAddVewBinding((ConstraintLayout) rootView, btnAddQuestion,
          etCorrectOption, etOption1, etOption2, etOption3, etOption4, etQuestion, main);
    }
    // If etOption3 were the first missing view, id would still hold R.id.etOption3 from its
    // assignment. getResourceName turns that into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
