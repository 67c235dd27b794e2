// Stands in for AndroidAudioConverter. There is no FFmpeg here: load always succeeds, and convert
// encodes the WAV file as MP3 with jump3r (a Java port of LAME, from Maven Central) beside it, under
// the format's extension, answering on the main thread.
package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;
import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class AndroidAudioConverter {
    private static boolean loaded;

    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void load(Context context, ILoadCallback callback) {
        loaded = true;
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * convert encodes on the calling thread before it returns. It does not check isLoaded or that
     * the file exists, while the library reports onFailure in those cases and runs FFmpeg in the
     * background.
     */
    public void convert() {
        Handler main = new Handler(Looper.getMainLooper());
        String path = file.getPath();
        int dot = path.lastIndexOf('.');
        File target = new File((dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path)
                + "." + format.name().toLowerCase());
        try (AudioInputStream wav = AudioSystem.getAudioInputStream(file); OutputStream out = new FileOutputStream(target)) {
            LameEncoder encoder = new LameEncoder(wav.getFormat(), 64, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            for (int n; (n = wav.read(pcm)) > 0; ) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            encoder.close();
        } catch (Exception e) {
            main.post(() -> callback.onFailure(e));
            return;
        }
        main.post(() -> callback.onSuccess(target));
    }
}
