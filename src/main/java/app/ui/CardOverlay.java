/*
 * Full-screen dimmed overlay that shows one status card for a stream host: connecting, asked to
 * take over, taken over, offline, or ended. setCard stores a new card and calls render, which
 * clears the children and then either fades the overlay out for a null card or fades it in and
 * builds the matching card with its buttons. Each button wraps a CardButtonAction that calls the
 * overlay's close, retry or takeOver action when clicked, so those actions can be set before or
 * after a card appears. The finished card is centred in a padded frame inside a ScrollView that
 * fills the overlay.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.velratra.remote.R;
import org.velratra.remote.StreamActivity;
import org.velratra.remote.android.LazyInitializer;

import app.kit.ViewFactory;
import app.kit.MarginUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CardOverlay extends FrameLayout {
    /**
     * Card now shown, or null when the overlay is hiding; writing the field directly does not
     * redraw, while setCard stores it and calls render.
     */
    public CardState card;
    public final String host;
    /**
     * Builds the styled texts, buttons, icons and dp-to-pixel sizes that buildRow and render use.
     */
    public final ViewFactory kit;
    /**
     * Run by every cancel and close button, through steps 0, 1, 3, 5 and 7 of CardButtonAction.
     */
    public Function0 close;
    /**
     * Run by the offline card's try button and the ended card's retry button.
     */
    public Function0 retry;
    /**
     * Run by the take-over button of an AskTakeover card and the take-back button of a TakenOver
     * card.
     */
    public Function0 takeOver;

    public CardOverlay(StreamActivity streamActivity, String host) {
        super(streamActivity);
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.kit = new ViewFactory(streamActivity);
        // Each action starts as a LazyInitializer(3), which does nothing, until its setter replaces it.
        this.close = new LazyInitializer(3);
        this.retry = new LazyInitializer(3);
        this.takeOver = new LazyInitializer(3);
        setBackgroundColor(streamActivity.getColor(R.color.stream_dim));
        // A clickable view consumes the touches it receives, so taps on the dimmed area do not
        // reach the views underneath.
        setClickable(true);
        // The overlay stays hidden until render() is given a card.
        setVisibility(View.GONE);
    }

    /**
     * Builds the layout shared by every card except the connecting one: a header with an icon
     * circle and a text column, then the given buttons in a row 20 dp below. The text column has
     * zero width and weight 1, so it takes all the width the icon leaves.
     */
    public final LinearLayout buildRow(int icon, String title, String subtitle, View... buttons) {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(card.getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.addView(kit.createIconCircle(icon, R.color.raised, R.color.icon));
        LinearLayout texts = new LinearLayout(header.getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(ViewFactory.createText$default(this.kit, title, TextStyle.Headline, 0, 0, 12));
        // A null subtitle adds no view, which is how a TakenOver card shows only its title; a
        // present subtitle sits 4 dp below the title.
        if (subtitle != null) {
            TextView subtitleView = ViewFactory.createText$default(this.kit, subtitle, TextStyle.Sub, R.color.text2, 0, 8);
            LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subtitleParams.topMargin = kit.dpToPx(4);
            texts.addView(subtitleView, subtitleParams);
        }
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        MarginUtils.setStartMargin(14, kit, textsParams);
        header.addView(texts, textsParams);
        card.addView(header);
        LinearLayout buttonRow = kit.createButtonRow(buttons);
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.topMargin = kit.dpToPx(20);
        card.addView(buttonRow, buttonRowParams);
        return card;
    }

    /**
     * Resolves a string resource with Context.getString, filling its placeholders from formatArgs;
     * the check throws rather than passing on a null string.
     */
    public final String formatString(int id, Object... formatArgs) {
        String text = getContext().getString(id, formatArgs);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        return text;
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

    /**
     * Rebuilds all children from the card field on each call, so it has to run after the card
     * changes; setCard takes care of that.
     */
    public final void render() {
        // Old views are removed before the null check, so a fade-out plays over the empty dim
        // background.
        removeAllViews();
        CardState overlayCard = this.card;
        if (overlayCard == null) {
            // The end action runs once the 150 ms fade to transparent has finished.
            animate().alpha(0.0f).setDuration(150L).withEndAction(new TaskRunnable(4, this)).start();
            return;
        }
        // The overlay fades in from transparent only when it was hidden, so swapping one card for
        // another does not flash.
        if (getVisibility() != View.VISIBLE) {
            setAlpha(0.0f);
            setVisibility(View.VISIBLE);
        }
        // A shown overlay takes it too, so a fade-out still running stops and doesn't hide this card.
        animate().alpha(1.0f).setDuration(150L).start();
        // StatusCard.connecting gives the connecting card and StatusCard.offline the offline card.
        // Both are matched by equality; the other card kinds are matched by type.
        boolean connecting = overlayCard.equals(StatusCard.connecting);
        LinearLayout card;
        if (connecting) {
            // Spinner, two text lines and a status view, then a cancel button
            card = new LinearLayout(getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            LinearLayout header = new LinearLayout(card.getContext());
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.addView(kit.createSpinner(44));
            LinearLayout texts = new LinearLayout(header.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            String title = formatString(R.string.connecting_to_card, this.host);
            texts.addView(ViewFactory.createText$default(this.kit, title, TextStyle.Headline, 0, 0, 12));
            String subtitle = formatString(R.string.usually_under);
            texts.addView(ViewFactory.createText$default(this.kit, subtitle, TextStyle.Sub, R.color.text2, 0, 8));
            // Zero width with weight 1 lets the texts fill the space between the spinner and the
            // status dot, with 14 dp before them and 8 dp after.
            ViewGroup.MarginLayoutParams textsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            textsParams.setMarginStart(kit.dpToPx(14));
            textsParams.setMarginEnd(kit.dpToPx(8));
            header.addView(texts, textsParams);
            header.addView(kit.createStatusDot(22));
            card.addView(header);
            String cancelLabel = formatString(R.string.cancel);
            // Step 0 makes this cancel button call close.
            TextView cancelButton = ViewFactory.createButton$default(this.kit, cancelLabel, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 0), 28);
            LinearLayout buttonRow = this.kit.createButtonRow(cancelButton);
            LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonRowParams.topMargin = kit.dpToPx(20);
            card.addView(buttonRow, buttonRowParams);
        } else if (overlayCard instanceof AskTakeover) {
            // The asker's name appears in both the title and the subtitle, and the subtitle also
            // names the host; cancel is step 1 (close) and take over is step 2 (takeOver).
            String title = formatString(R.string.in_use_by_take_over, ((AskTakeover) overlayCard).by);
            String subtitle = formatString(R.string.streaming_now, ((AskTakeover) overlayCard).by, this.host);
            String cancelLabel = formatString(R.string.cancel);
            TextView cancelButton = ViewFactory.createButton$default(this.kit, cancelLabel, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 1), 28);
            String takeOverLabel = formatString(R.string.take_over);
            TextView takeOverButton = ViewFactory.createButton$default(this.kit, takeOverLabel, ButtonStyle.Primary, null, 0, new CardButtonAction(this, 2), 28);
            card = buildRow(R.drawable.ic_laptop, title, subtitle, cancelButton, takeOverButton);
        } else if (overlayCard instanceof TakenOver) {
            // No subtitle is passed. Close is step 3, and take it back is step 4, which calls the
            // same takeOver action as the take-over card.
            String title = formatString(R.string.taken_over_by, ((TakenOver) overlayCard).takenBy);
            String closeLabel = formatString(R.string.close);
            TextView closeButton = ViewFactory.createButton$default(this.kit, closeLabel, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 3), 28);
            String takeBackLabel = formatString(R.string.take_it_back);
            TextView takeBackButton = ViewFactory.createButton$default(this.kit, takeBackLabel, ButtonStyle.Primary, null, 0, new CardButtonAction(this, 4), 28);
            card = buildRow(R.drawable.ic_laptop, title, null, closeButton, takeBackButton);
        } else if (overlayCard.equals(StatusCard.offline)) {
            // The title names the host. Close is step 5, and try now is step 6, which calls retry.
            String title = formatString(R.string.isnt_online, this.host);
            String subtitle = formatString(R.string.offline_body);
            String closeLabel = formatString(R.string.close);
            TextView closeButton = ViewFactory.createButton$default(this.kit, closeLabel, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 5), 28);
            String tryLabel = formatString(R.string.try_now);
            TextView tryButton = ViewFactory.createButton$default(this.kit, tryLabel, ButtonStyle.Primary, null, 0, new CardButtonAction(this, 6), 28);
            card = buildRow(R.drawable.ic_offline, title, subtitle, closeButton, tryButton);
        } else {
            // A card kind that matches none of the branches makes render throw, so each new
            // CardState kind needs its own branch here.
            if (!(overlayCard instanceof Ended)) {
                throw new NoWhenBranchMatchedException();
            }
            Ended ended = (Ended) overlayCard;
            String closeLabel = formatString(R.string.close);
            TextView closeButton = ViewFactory.createButton$default(this.kit, closeLabel, ButtonStyle.Secondary, null, 0, new CardButtonAction(this, 7), 28);
            // An Ended card supplies its own title, body and retry label instead of string
            // resources. Step 8 has no case of its own in CardButtonAction and falls to the
            // default, which calls retry.
            String retryLabel = ended.retry;
            TextView retryButton = ViewFactory.createButton$default(this.kit, retryLabel, ButtonStyle.Primary, null, 0, new CardButtonAction(this, 8), 28);
            card = buildRow(R.drawable.ic_display, ended.title, ended.body, closeButton, retryButton);
        }
        // Every card kind gets the same dialog background, 12 dp elevation and 20 dp padding.
        card.setBackground(ViewFactory.createDialogBackground$default(kit, R.color.dialog_bg, 18, R.color.glass_border, 8));
        card.setElevation(kit.dpToPxFloat(12));
        int padding = kit.dpToPx(20);
        card.setPadding(padding, padding, padding, padding);
        // The polite live region lets accessibility services announce the new card without
        // interrupting speech.
        card.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        // The card is at most 440 dp wide, and the 32 dp subtracted matches the frame's 16 dp
        // padding on each side. On a 360 dp wide screen the card is 328 dp wide; on a 600 dp
        // screen it is capped at 440 dp.
        int cardWidth = Math.min(kit.dpToPx(440),
                getResources().getDisplayMetrics().widthPixels - kit.dpToPx(32));
        ScrollView scrollView = new ScrollView(getContext());
        // fillViewport with centre gravity keeps a short card centred, while a card taller
        // than the screen scrolls.
        scrollView.setFillViewport(true);
        FrameLayout frame = new FrameLayout(scrollView.getContext());
        int framePadding = kit.dpToPx(16);
        frame.setPadding(framePadding, framePadding, framePadding, framePadding);
        frame.addView(card, new FrameLayout.LayoutParams(cardWidth, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        scrollView.addView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // After this call the ScrollView is the overlay's only child, because every earlier child
        // was removed at the start of render.
        addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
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
     * Replaces the close action; buttons already on screen use the new one on their next click. A
     * null action throws.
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
