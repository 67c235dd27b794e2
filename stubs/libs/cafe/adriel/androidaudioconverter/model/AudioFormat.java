// Stands in for AndroidAudioConverter's AudioFormat; the lower-case name is the file extension.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3
}
