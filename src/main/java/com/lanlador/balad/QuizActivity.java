package com.lanlador.balad;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanlador.balad.databinding.ActivityQuizBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Today's quiz: the question and its four options from the server, the chosen one sent back. */
public class QuizActivity extends AppCompatActivity {

    private ActivityQuizBinding binding;
    private RequestQueue requestQueue;
    private int questionId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        requestQueue = Volley.newRequestQueue(this);
        loadQuestion();

        binding.btnSubmit.setOnClickListener(v -> {
            RadioButton[] options = {binding.rb1, binding.rb2, binding.rb3, binding.rb4};
            int answer = 0;
            for (int i = 0; i < options.length; i++) {
                if (options[i].getId() == binding.radioGroup.getCheckedRadioButtonId()) answer = i + 1;
            }
            if (questionId == -1 || answer == 0) {
                Toast.makeText(this, "يرجى اختيار إجابة", Toast.LENGTH_SHORT).show();
                return;
            }
            submitAnswer(answer);
        });
    }

    private void loadQuestion() {
        StringRequest request = new StringRequest(Request.Method.GET, Config.URL_GET_QUIZ, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                if (!obj.getBoolean("success")) {
                    Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                questionId = obj.getInt("id");
                binding.tvQuestion.setText(obj.getString("question"));
                binding.rb1.setText(obj.getString("option1"));
                binding.rb2.setText(obj.getString("option2"));
                binding.rb3.setText(obj.getString("option3"));
                binding.rb4.setText(obj.getString("option4"));
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show());
        requestQueue.add(request);
    }

    private void submitAnswer(int answer) {
        StringRequest request = new StringRequest(Request.Method.POST, Config.URL_SUBMIT_ANSWER, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                new AlertDialog.Builder(this)
                        .setTitle("🎯 مسابقة اليوم")
                        .setMessage(obj.getString("message"))
                        .setPositiveButton("موافق", (dialog, which) -> finish())
                        .setCancelable(false)
                        .show();
            } catch (JSONException e) {
                Toast.makeText(this, "خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "خطأ في الاتصال بالخادم", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("question_id", String.valueOf(questionId));
                params.put("answer", String.valueOf(answer));
                params.put("user_id", String.valueOf(new SessionManager(QuizActivity.this).getUserId()));
                return params;
            }
        };
        requestQueue.add(request);
    }
}
