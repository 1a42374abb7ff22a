/*
 * Holds typed references to the views of the activity_quiz_main layout: a LinearLayout root with a
 * button, a RecyclerView and two TextViews. Callers get an instance from an inflate method, which
 * builds the view tree and hands its root to bind, or call bind directly on a tree that is already
 * inflated. bind resolves every child before the private constructor runs, so each public field is
 * set exactly once. If any child is absent, no binding is created and an exception names the
 * missing view.
 */
package com.lanlador.balad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlador.balad.R;

public final class ActivityQuizMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddQuiz;

  @NonNull
  public final RecyclerView recyclerQuiz;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuizMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddQuiz,
      @NonNull RecyclerView recyclerQuiz, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddQuiz = btnAddQuiz;
    this.recyclerQuiz = recyclerQuiz;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is always deferred here and done by hand below, so that bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_quiz_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so after a break it still names the first view that was not
      // found. With btnAddQuiz and recyclerQuiz present but tvEmpty absent, id is left at
      // R.id.tvEmpty.
      id = R.id.btnAddQuiz;
      Button btnAddQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQuiz == null) {
        break missingId;
      }

      id = R.id.recyclerQuiz;
      RecyclerView recyclerQuiz = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuiz == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new ActivityQuizMainBinding((LinearLayout) rootView, btnAddQuiz, recyclerQuiz,
          tvEmpty, tvTitle);
    }
    // Reached only through a break: the numeric ID still held in id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
