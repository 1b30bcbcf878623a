package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;

import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.android.LazyInitializer;

import app.kit.ViewFactory;
import app.kit.MarginUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen dimmed layer that shows at most one card over the stream. It is clickable, so taps
 * on the dim area stop here and do not reach the views beneath.
 */
public final class CardOverlay extends FrameLayout {
    public static final int STABLE;
    public CardState card;
    public final String host;
    public final ViewFactory builder;
    public Function0 close;
    public Function0 retry;
    public Function0 takeOver;

    static {
        STABLE = 0;
    }

    public CardOverlay(StreamActivity streamActivity, String str) {
        super(streamActivity);
        Intrinsics.checkNotNullParameter(str, "host");
        this.host = str;
        this.builder = new ViewFactory(streamActivity);
        // Each action starts as a LazyInitializer(3), which does nothing, until its setter replaces it.
        this.close = new LazyInitializer(3);
        this.retry = new LazyInitializer(3);
        this.takeOver = new LazyInitializer(3);
        setBackgroundColor(streamActivity.getColor(R.color.stream_dim));
        setClickable(true);
        // 8 is View.GONE. The overlay stays hidden until render() is given a card.
        setVisibility(8);
    }

    /**
     * Builds a card body: an icon beside a title column, an optional subtitle, and then the given
     * buttons in a row 20 dp below.
     */
    public final LinearLayout buildRow(int i, String str, String str2, View... viewArr) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(1);
        LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
        linearLayout2.setOrientation(0);
        ViewFactory viewFactory = this.builder;
        linearLayout2.addView(viewFactory.createIconCircle(i, R.color.raised, R.color.icon));
        LinearLayout linearLayout3 = new LinearLayout(linearLayout2.getContext());
        linearLayout3.setOrientation(1);
        linearLayout3.addView(ViewFactory.createText$default(this.builder, str, TextStyle.Headline, 0, 0, 12));
        // A null subtitle adds no view at all, so it leaves neither an empty line nor a 4 dp gap.
        if (str2 != null) {
            TextView textViewCreateText$default = ViewFactory.createText$default(this.builder, str2, TextStyle.Sub, R.color.text2, 0, 8);
            LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            marginLayoutParams.topMargin = viewFactory.dpToPx(4);
            linearLayout3.addView(textViewCreateText$default, marginLayoutParams);
        }
        // Width 0 with weight 1 lets the text column take all the space left after the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        MarginUtils.setStartMargin(14, viewFactory, layoutParams);
        linearLayout2.addView(linearLayout3, layoutParams);
        linearLayout.addView(linearLayout2);
        LinearLayout linearLayoutCreateButtonRow = viewFactory.createButtonRow((View[]) Arrays.copyOf(viewArr, viewArr.length));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.topMargin = viewFactory.dpToPx(20);
        linearLayout.addView(linearLayoutCreateButtonRow, layoutParams2);
        return linearLayout;
    }

    public final String formatString(int i, Object... objArr) {
        String string = getContext().getString(i, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final CardState getCard() {
        return this.card;
    }

    public final Function0 getClose() {
        return this.close;
    }

    public final Function0 getRetry() {
        return this.retry;
    }

    public final Function0 getTakeOver() {
        return this.takeOver;
    }

    public final void render() {
        // Every call rebuilds from scratch, so views from an earlier card never stack.
        removeAllViews();
        CardState overlayCard = this.card;
        // With no card, the overlay fades out over 150 ms. The end action runs only after the fade
        // completes.
        if (overlayCard == null) {
            animate().alpha(0.0f).setDuration(150L).withEndAction(new TaskRunnable(4, this)).start();
            return;
        }
        // 0 is View.VISIBLE. The overlay fades in from transparent only when it was hidden, so
        // swapping one card for another does not flash.
        if (getVisibility() != 0) {
            setAlpha(0.0f);
            setVisibility(0);
        }
        // A shown overlay takes it too, so a fade-out still running stops and doesn't hide this card.
        animate().alpha(1.0f).setDuration(150L).start();
        // Dismissed.primary gives the connecting card and Dismissed.secondary the offline card.
        // Both are matched by equality; the other card kinds are matched by type.
        boolean connecting = overlayCard.equals(Dismissed.primary);
        ViewFactory viewFactory = this.builder;
        LinearLayout linearLayout;
        if (connecting) {
            // Spinner, two text lines and a status view, then a cancel button
            linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(1);
            LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
            linearLayout2.setOrientation(0);
            linearLayout2.setGravity(16);
            linearLayout2.addView(viewFactory.createSpinner(44));
            LinearLayout linearLayout3 = new LinearLayout(linearLayout2.getContext());
            linearLayout3.setOrientation(1);
            String string = formatString(R.string.connecting_to_card, this.host);
            linearLayout3.addView(ViewFactory.createText$default(this.builder, string, TextStyle.Headline, 0, 0, 12));
            String string2 = formatString(R.string.usually_under);
            linearLayout3.addView(ViewFactory.createText$default(this.builder, string2, TextStyle.Sub, R.color.text2, 0, 8));
            ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            marginLayoutParams.setMarginStart(viewFactory.dpToPx(14));
            marginLayoutParams.setMarginEnd(viewFactory.dpToPx(8));
            linearLayout2.addView(linearLayout3, marginLayoutParams);
            linearLayout2.addView(viewFactory.createStatusDot(22));
            linearLayout.addView(linearLayout2);
            String string3 = formatString(R.string.cancel);
            // Step numbers passed to CardButtonAction must match its switch. Steps 0 to 7 are used
            // here, and 8 goes to the Ended retry button, which reaches retry through the default
            // branch.
            TextView textViewCreateButton = ViewFactory.createButton$default(this.builder, string3, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 0), 28);
            LinearLayout linearLayoutCreateButtonRow = this.builder.createButtonRow(textViewCreateButton);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = viewFactory.dpToPx(20);
            linearLayout.addView(linearLayoutCreateButtonRow, layoutParams);
        } else if (overlayCard instanceof AskTakeover) {
            Object[] objArr = {((AskTakeover) overlayCard).by};
            Object[] objArr2 = {((AskTakeover) overlayCard).by, this.host};
            String string = formatString(R.string.in_use_by_take_over, objArr);
            String string2 = formatString(R.string.streaming_now, objArr2);
            String string3 = formatString(R.string.cancel);
            TextView textViewCreateButton = ViewFactory.createButton$default(this.builder, string3, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 1), 28);
            String string4 = formatString(R.string.take_over);
            ButtonStyle buttonStyle = ButtonStyle.Primary;
            CardButtonAction cardButtonAction = new CardButtonAction(this, 2);
            TextView textViewCreateButton2 = ViewFactory.createButton$default(this.builder, string4, buttonStyle, null, 0, cardButtonAction, 28);
            linearLayout = buildRow(R.drawable.ic_laptop, string, string2, textViewCreateButton, textViewCreateButton2);
        } else if (overlayCard instanceof TakenOver) {
            String string5 = formatString(R.string.taken_over_by, ((TakenOver) overlayCard).takenBy);
            String string6 = formatString(R.string.close);
            TextView textViewCreateButton3 = ViewFactory.createButton$default(this.builder, string6, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 3), 28);
            String string7 = formatString(R.string.take_it_back);
            ButtonStyle buttonStyle2 = ButtonStyle.Primary;
            CardButtonAction cardButtonAction2 = new CardButtonAction(this, 4);
            TextView textViewCreateButton4 = ViewFactory.createButton$default(this.builder, string7, buttonStyle2, null, 0, cardButtonAction2, 28);
            linearLayout = buildRow(R.drawable.ic_laptop, string5, null, textViewCreateButton3, textViewCreateButton4);
        } else if (overlayCard.equals(Dismissed.secondary)) {
            String string8 = formatString(R.string.isnt_online, this.host);
            String string9 = formatString(R.string.offline_body);
            String string10 = formatString(R.string.close);
            TextView textViewCreateButton5 = ViewFactory.createButton$default(this.builder, string10, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 5), 28);
            String string11 = formatString(R.string.try_now);
            ButtonStyle buttonStyle3 = ButtonStyle.Primary;
            CardButtonAction cardButtonAction3 = new CardButtonAction(this, 6);
            TextView textViewCreateButton6 = ViewFactory.createButton$default(this.builder, string11, buttonStyle3, null, 0, cardButtonAction3, 28);
            linearLayout = buildRow(R.drawable.ic_offline, string8, string9, textViewCreateButton5, textViewCreateButton6);
        } else {
            if (!(overlayCard instanceof Ended)) {
                // Any card kind not handled above throws here.
                throw new NoWhenBranchMatchedException();
            }
            Ended ended = (Ended) overlayCard;
            String string12 = formatString(R.string.close);
            TextView textViewCreateButton7 = ViewFactory.createButton$default(this.builder, string12, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 7), 28);
            ButtonStyle buttonStyle4 = ButtonStyle.Primary;
            CardButtonAction cardButtonAction4 = new CardButtonAction(this, 8);
            // The retry label comes from the card, not from a string resource.
            String str = ended.retry;
            TextView textViewCreateButton8 = ViewFactory.createButton$default(this.builder, str, buttonStyle4, null, 0, cardButtonAction4, 28);
            linearLayout = buildRow(R.drawable.ic_display, ended.title, ended.body, textViewCreateButton7, textViewCreateButton8);
        }
        linearLayout.setBackground(ViewFactory.createDialogBackground$default(viewFactory, R.color.dialog_bg, 18, R.color.glass_border, 8));
        linearLayout.setElevation(viewFactory.dpToPxFloat(12));
        int iDpToPx = viewFactory.dpToPx(20);
        linearLayout.setPadding(iDpToPx, iDpToPx, iDpToPx, iDpToPx);
        // 1 is the polite live region, so accessibility services announce the new card without
        // interrupting speech.
        linearLayout.setAccessibilityLiveRegion(1);
        // Card width is the smaller of 440 dp and the screen width minus 32 dp, which matches the
        // frame's 16 dp padding on each side. At density 2 on a 720 px screen: min(880, 720 - 64)
        // = 656 px.
        int iDpToPx2 = Math.min(viewFactory.dpToPx(Integer.valueOf(440)),
                getResources().getDisplayMetrics().widthPixels - viewFactory.dpToPx(Integer.valueOf(32)));
        ScrollView scrollView = new ScrollView(getContext());
        // fillViewport with gravity 17 (center) keeps a short card centred, while a card taller
        // than the screen scrolls.
        scrollView.setFillViewport(true);
        FrameLayout frameLayout = new FrameLayout(scrollView.getContext());
        int iDpToPx3 = viewFactory.dpToPx(16);
        frameLayout.setPadding(iDpToPx3, iDpToPx3, iDpToPx3, iDpToPx3);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(iDpToPx2, -2, 17));
        scrollView.addView(frameLayout, new FrameLayout.LayoutParams(-1, -2));
        addView(scrollView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * The card is stored before render() reads it. When Intrinsics.areEqual holds for the current and the new
     * card, nothing is redrawn.
     */
    public final void setCard(CardState overlayCard) {
        if (Intrinsics.areEqual(this.card, overlayCard)) {
            return;
        }
        this.card = overlayCard;
        render();
    }

    /**
     * Buttons already on screen pick up the new action, because CardButtonAction reads this field
     * on each click.
     */
    public final void setClose(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.close = action;
    }

    public final void setRetry(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.retry = action;
    }

    public final void setTakeOver(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.takeOver = action;
    }
}
