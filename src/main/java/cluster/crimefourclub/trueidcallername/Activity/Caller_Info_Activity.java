package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.R;

public class Caller_Info_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info);
    }
}
