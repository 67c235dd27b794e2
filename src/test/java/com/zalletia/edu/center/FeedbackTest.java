/*
 * Tests the help and feedback chat. feedback() opens it from the centre tab and waits for the help
 * list to load. A typed question is answered with matching help documents, which open in a WebView
 * whose page the test fetches itself. A picked image gets a receipt and opens full size, empty
 * text is refused, and the chat survives leaving and reopening.
 */
package com.zalletia.edu.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.activities.comm.ImagePreviewActivity;
import com.zalletia.edu.views.ui.activities.comm.center.HelpDocActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Job 6: help and feedback, a help document, an image sent and seen full size. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends CenterScreens {

    private static Activity feedback(Activity main) {
        click(main, R.id.centerHelp);
        Activity feedback = next(main);
        // The help entry's text shows that the common help list has loaded.
        until(() -> texts(feedback).contains("如何提现"));
        return feedback;
    }

    @Test
    public void aQuestionIsAnsweredWithItsHelpDocumentAndAnImageIsReceived() throws Exception {
        signIn("S", "小明");
        Activity feedback = feedback(centreTab());
        assertTrue(texts(feedback).contains("您好，小明！请描述您遇到的问题，或查看常见帮助："));

        type(feedback, R.id.edConverInput, "提现多久到账？");
        click(feedback, R.id.btnConverSend);
        until(() -> texts(feedback).contains("关于“提现多久到账？”，以下帮助文档也许能解答您的问题："));
        assertTrue(texts(feedback).contains("提现多久到账？"));
        // Sending clears the input field.
        assertEquals("", text(feedback, R.id.edConverInput));
        RecyclerView chat = feedback.findViewById(R.id.helpRecycler);
        // The reply carrying the document links is the last chat row; clickRow taps the link row
        // inside it that shows the help title.
        clickRow(chat.getLayoutManager().findViewByPosition(chat.getAdapter().getItemCount() - 1), "如何提现");
        Activity doc = next(feedback);
        assertEquals(HelpDocActivity.class, doc.getClass());
        // Robolectric's WebView does not render pages, so the test fetches the loaded URL itself
        // and checks the page text.
        String url = shadowOf((WebView) doc.findViewById(R.id.webHelpDoc)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("3个工作日内到账"));
        }

        pickImage(feedback, feedback.findViewById(R.id.imgConverInputChange), () -> texts(feedback).contains("已收到您的第1张图片，客服会尽快查看。"));
        // The receipt is the last row, so the image sits one above it, at count − 2.
        int image = chat.getAdapter().getItemCount() - 2;
        chat.getLayoutManager().findViewByPosition(image).performClick();
        idle();
        Activity preview = next(feedback);
        assertEquals(ImagePreviewActivity.class, preview.getClass());
    }

    @Test
    public void emptyTextIsRefusedAndTheChatIsKeptBetweenVisits() {
        signIn("T", "王老师");
        Activity main = centreTab();
        Activity feedback = feedback(main);
        click(feedback, R.id.btnConverSend);
        // Nothing is sent on empty input; only the toast shows.
        assertEquals("请输入内容", toast());
        type(feedback, R.id.edConverInput, "课程封面怎么换");
        click(feedback, R.id.btnConverSend);
        String answer = "已收到您的反馈：“课程封面怎么换”，客服将在1个工作日内回复您。";
        until(() -> texts(feedback).contains(answer));
        // When reopened from the same home, the chat still holds the earlier message and its
        // reply.
        Activity again = feedback(main);
        assertTrue(texts(again).contains("课程封面怎么换"));
        assertTrue(texts(again).contains(answer));
    }
}
