package android.support.v4.os;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around an IResultReceiver binder. A received copy talks to the sender's binder; a
 * locally created one lazily makes its own b_2 stub when first written.
 */
public class ResultReceiver implements Parcelable{
    public final Handler c_4 = null;
    public IResultReceiver d;

    public ResultReceiver(final Parcel source){
        // Reads the binder written in writeToParcel, so both sides must keep the single
        // strong-binder field in the same order.
        d = IResultReceiver.Stub.asInterface(source.readStrongBinder());
    }

    public class c_2 implements Runnable{

        public final int c;
        public final Bundle d;

        public c_2(int resultCode, Bundle resultData) {
            this.c = resultCode;
            this.d = resultData;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(c, d);
        }
    }


    public void onReceiveResult(int resultCode, Bundle resultData){

    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Locked so concurrent writes create at most one b_2 and all of them write the same
        // binder.
        synchronized(this){
            if(d == null){
                d = new b_2();
            }

            dest.writeStrongBinder(d.asBinder());
        }
    }

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>(){

        @Override
        public ResultReceiver createFromParcel(final Parcel source){
            return new ResultReceiver(source);
        }

        @Override
        public ResultReceiver[] newArray(final int size){
            return new ResultReceiver[size];
        }
    };

    public class b_2 extends IResultReceiver.Stub{

        @Override
        public void send(int resultCode, Bundle resultData){
            // c_4 is final and null here, so results always reach onReceiveResult on the calling binder thread.
            if(c_4 != null){
                c_4.post(new c_2(resultCode, resultData));
            }else{
                onReceiveResult(resultCode, resultData);
            }
        }
    }
}
