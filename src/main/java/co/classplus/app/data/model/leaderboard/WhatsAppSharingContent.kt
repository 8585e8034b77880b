package co.classplus.app.data.model.leaderboard

import android.graphics.Bitmap

/** What a WhatsApp share sends: an image and the text that goes with it. */
data class WhatsAppSharingContent(val bitmap: Bitmap?, val shareText: String?)
