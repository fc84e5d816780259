/*
 * Lets a user pick an image, preview it and send it with a text report. onCreate must run first:
 * it builds the storage root from the configured bucket as a gs URI, the database references and
 * the click handlers. Picking opens a chooser tagged with requestCode, and onActivityResult keeps
 * the returned URI in selectedImageUri and shows it. uploadReport then reads that URI, starts an
 * upload to a timestamped name under uploadFolder with listeners bound to this activity, and
 * separately writes the typed text under the Reports child. The image step and the text step run
 * independently, each with its own toast when its input is missing.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.minezo.freeonlinevideodownloader.R;

import e.d.e.c_2;
import e.d.e.k.e_2;
import e.d.e.k.v.k_2;
import e.d.e.q.f0.m.n;
import e.d.e.y.b0;
import e.d.e.y.f0;
import e.d.e.y.h_2;
import e.d.e.y.z;

import app.listeners.ReportFailureListener;
import app.listeners.ReportSuccessListener;
import app.listeners.ReportTitleListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Report extends AppCompatActivity {
    public ImageView imageView;
    public EditText textInput;
    public Button uploadButton;
    public RelativeLayout chooseImageButton;
    public ProgressDialog progressDialog;
    public e_2 database;
    public e_2 reportsReference;

    /**
     * Set only by onActivityResult after a successful pick and null until then, which makes
     * uploadReport show the select-image toast instead of uploading.
     */
    public Uri selectedImageUri;

    public h_2 storageReference;
    public e_2 databaseRoot;

    /**
     * Prefix for every upload name; it ends in its own slash, so the timestamp follows directly as
     * the next path segment.
     */
    public String uploadFolder = "All_Report/";
    public String databasePath = "All_Report_Uploads_Database";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        textInput = findViewById(R.id.textdata);

        // Resolve the storage instance for the default app's bucket
        c_2 app = c_2.b();
        Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
        app.a();
        // The bucket comes from the app's options and may be null, which picks the branch that
        // passes no bucket URI.
        String bucket = app.c.f;
        e.d.e.y.b storage;
        if (bucket == null) {
            storage = e.d.e.y.b.a(app, null);
        } else {
            try {
                app.a();
                storage = e.d.e.y.b.a(app, n.p0(app, "gs://" + app.c.f));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
        // Creation stops here when no bucket name is known, because the root URI and every upload
        // path below are built from it.
        if (TextUtils.isEmpty(storage.c)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        // Root reference of the bucket
        Uri rootUri = new Uri.Builder().scheme("gs").authority(storage.c).path("/").build();
        Preconditions.checkNotNull(rootUri, "uri must not be null");
        String bucketName = storage.c;
        // The root URI's authority was built from this same bucket name, so this check passes
        // whenever the name is non-empty.
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                "The supplied bucketname does not match the storage bucket of the current instance.");
        storageReference = new h_2(rootUri, storage);

        e.d.e.k.h_2 firebaseDatabase = e.d.e.k.h_2.b();
        String path = databasePath;
        firebaseDatabase.a();
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        e.d.e.k.v.v0.n.b(path);
        databaseRoot = new e_2(firebaseDatabase.c, new k_2(path));

        chooseImageButton = (RelativeLayout)findViewById(R.id.ButtonChooseImage);
        uploadButton = (Button)findViewById(R.id.ButtonUploadImage);
        imageView = (ImageView)findViewById(R.id.ShowImageView);
        progressDialog = new ProgressDialog(Report.this);
        chooseImageButton.setOnClickListener(v -> {
            Intent imageintent = new Intent();
            imageintent.setType("image/*");
            imageintent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser is launched with requestCode, the value onActivityResult compares
            // against to accept the picked image.
            startActivityForResult(Intent.createChooser(imageintent,"Please Select Image"),requestCode);
        });

        e.d.e.k.h_2 reportsDatabase = e.d.e.k.h_2.b();
        reportsDatabase.a();
        // Reference to the database root
        database = new e_2(reportsDatabase.c, k_2.f);
        reportsReference = database.a("Reports");

        uploadButton.setOnClickListener(this::uploadReport);


        ((ImageButton) findViewById(R.id.lyt_back)).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    public void uploadReport(View view) {
        if (selectedImageUri != null) {
            // The dialog cannot be dismissed by the user while the upload is in progress.
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Report is Uploading...");
            progressDialog.show();
            ContentResolver contentResolver = getContentResolver();
            // With the current time at 1700000000000 ms and a picked type of image/png, the name
            // becomes All_Report/1700000000000.png.
            String childName = uploadFolder + System.currentTimeMillis() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(selectedImageUri));
            Preconditions.checkArgument(!TextUtils.isEmpty(childName), "childName cannot be null or empty");
            String normalizedName = n.r0(childName);
            Uri childUri = storageReference.c.buildUpon().appendEncodedPath(n.A0(normalizedName)).build();
            h_2 childReference = new h_2(childUri, storageReference.d_5);
            Preconditions.checkArgument(selectedImageUri != null, "uri cannot be null");
            z uploadTask = new f0(childReference, null, selectedImageUri, null);
            // Queue the upload when the task can be started
            if (uploadTask.I(2, false)) {
                b0 scheduler = b0.a_5;
                Runnable runnable = () -> z.y(uploadTask);
                b0.e_3.execute(runnable);
            }
            // Each of the three listeners is given this activity, and each is attached to a
            // different listener collection of the same upload task.
            ReportSuccessListener successListener = new ReportSuccessListener(this);
            Preconditions.checkNotNull(successListener);
            uploadTask.b_3.a(null,null,successListener);
            ReportFailureListener failureListener = new ReportFailureListener(this);
            Preconditions.checkNotNull(failureListener);
            uploadTask.c.a(null,null,failureListener);
            ReportTitleListener titleListener = new ReportTitleListener(this);
            Preconditions.checkNotNull(titleListener);
            uploadTask.f.a(null,null,titleListener);
        }
        else {
            Toast.makeText(Report.this,"Please Select Image", Toast.LENGTH_LONG).show();
        }
        // This check runs whether or not an image was selected, so tapping upload with no image
        // and empty text shows two toasts.
        if (textInput.getText().toString().isEmpty()) {
            Toast.makeText(Report.this,R.string.failed, Toast.LENGTH_SHORT).show();
        }
        else{
            String text = textInput.getText().toString();
            reportsReference.c().d(text);
            // The input is cleared after the write, so a second tap does not send the same text
            // again and shows the failed toast instead.
            textInput.setText("");
        }

    }
    /**
     * This is an instance field initializer, so it is already 7 when onCreate's click handler
     * reads it, even though it is declared later in the class.
     */
    public int requestCode = 7;
    public void genreClick(View v) {
        if (v instanceof Button) {
            Button button = (Button) v;
            // The color is picked from the state before toggling: an unselected button turns white
            // and becomes selected, and a selected one turns grey and becomes unselected.
            button.setTextColor(button.isSelected() ? getResources().getColor(R.color.grey_60) : Color.WHITE);
            button.setSelected(!button.isSelected());
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a result from a different request, or a result with no data leaves the
        // previous selection unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImageUri = data.getData();
            try {
                // The URI is stored before decoding, so if loading the bitmap throws, the preview
                // stays as it was but uploadReport will still upload the picked image.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImageUri);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
