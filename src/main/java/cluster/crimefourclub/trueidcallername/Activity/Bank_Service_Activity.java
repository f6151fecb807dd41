package cluster.crimefourclub.trueidcallername.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cluster.crimefourclub.trueidcallername.R;

public class Bank_Service_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
    }
}
