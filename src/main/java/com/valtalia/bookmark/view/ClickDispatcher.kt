/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * chosen at construction picks a branch of the when in onClick. That branch casts target and
 * payload to the types it expects and calls into them. The fields are set once and no state is
 * shared between instances, so each call site must pair a kind with a matching target and payload,
 * or onClick throws at the cast. Any kind outside 0 to 15 falls into the else branch.
 */
package com.valtalia.bookmark.view

import androidx.core.text.HtmlCompat
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.enews.authentication.CCIForgotPassDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.aboutlibraries.ui.item.SimpleLibraryItem
import com.mikepenz.aboutlibraries.util.getHtmlReadyLicenseContent
import com.mikepenz.aboutlibraries.util.getLicense
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewImpl
import sg.com.selsadex.app.views.details.adapters.DefaultAttachmentViewHolder
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsDisplay
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.app.views.details.listeners.KeywordClickListener
import sg.com.selsadex.app.views.details.listeners.ShareClickListener
import sg.com.selsadex.app.views.details.listeners.SpeechClickListener
import sg.com.selsadex.app.views.search.searchautocomplete.SearchAutoCompleteViewHolder
import sg.com.selsadex.app.views.tutorial.BookmarksTutorial
import sg.com.selsadex.app.views.tutorial.EpaperFragmentTutorial
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.podcast.view.AwareDialog

// Shared click listener: [kind] selects the handler, [target] and [payload] are the values it works on.
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : android.view.View.OnClickListener {
    /**
     * Only kinds 1, 6 and 8 read v: kind 1 passes it to the library listener, kind 6 forwards it
     * to the click hook, and kind 8 reads its pressed and selected state.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> { // BookmarkFragment bookmark row -> viewModel.insertBookmark(data)
                val f = target as BookmarkFragment
                // Because of the !!, a wrapper whose data is null throws here instead of inserting
                // anything.
                f.viewModel.insertBookmark((payload as BookmarkWrapper).data!!)
            }
            1 -> { // AboutLibraries library item: onLibraryBottomClicked -> showLicenseDialog open URL
                val item = target as SimpleLibraryItem
                // An external listener gets first claim on the click. If it returns true the click
                // ends here; with no listener set, the elvis gives false and the default handling
                // below runs.
                val handled = com.mikepenz.aboutlibraries.LibsConfiguration.listener
                    ?.onLibraryBottomClicked(v, item.library) ?: false
                if (!handled) {
                    val ctx = payload as android.content.Context
                    try {
                        // The dialog path needs both the builder flag and non-empty license
                        // content; if either is missing, control falls through to opening the
                        // license URL.
                        if (item.libsBuilder.showLicenseDialog) {
                            val license = item.library.getLicense()
                            if (license != null && !license.licenseContent.isNullOrEmpty()) {
                                // show license
                                val builder = MaterialAlertDialogBuilder(ctx)
                                // The license is looked up a second time here; the empty-string
                                // fallback only applies if that lookup gives null.
                                val htmlReadyLicenseContent = item.library.getLicense()?.getHtmlReadyLicenseContent() ?: ""
                                builder.setMessage(HtmlCompat.fromHtml(htmlReadyLicenseContent, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                builder.create().show()
                                // Returning here keeps the URL intent below from also being
                                // started after the dialog is shown.
                                return
                            }
                        }

                        // No license is saved, or should be shown, open the url
                        val i = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(item.library.getLicense()?.url))
                        // Any exception from building the dialog or starting the activity, such as
                        // no installed app handling the URL, is caught below and the click does
                        // nothing further.
                        ctx.startActivity(i)
                    } catch (ex: Exception) {
                        // ignore
                    }
                }
            }
            2 -> { // CCIForgotPassDialogFragment reset button: trim email text -> listener.onEmailInput
                val editText = target as android.widget.EditText
                val fragment = payload as CCIForgotPassDialogFragment
                val s = editText.text
                // The trim lambda strips every leading and trailing char at or below the space
                // character, control chars included, so " user \n" becomes "user". A null listener
                // skips the call.
                if (s != null) fragment.listener?.onEmailInput(s.toString().trim { it <= ' ' })
            }
            3 -> { // BluetoothDeviceViewHolder -> listener.onClick(device)
                (target as sg.com.selsadex.podcast.viewholder.BluetoothDeviceViewHolder).listener.onClick((payload as sg.com.selsadex.podcast.viewmodel.ListenOnDevice))
            }
            4 -> { // CastingDeviceViewHolder -> listener.onClick(device)
                (target as sg.com.selsadex.podcast.viewholder.CastingDeviceViewHolder).listener.onClick((payload as sg.com.selsadex.podcast.viewmodel.ListenOnDevice))
            }
            5 -> { // DefaultAttachmentViewHolder -> clickListener?.onClick(attachment)
                val h = target as DefaultAttachmentViewHolder
                h.clickListener?.onClick((payload as sg.com.selsadex.platformdata.models.network.ArticleAttachment))
            }
            6 -> { // FastAdapter ClickEventHook attached to a view: forward the click with position, adapter and item
                val holder = target as androidx.recyclerview.widget.RecyclerView.ViewHolder
                val hook = payload as com.mikepenz.fastadapter.listeners.ClickEventHook<*>
                // The adapter is read from a tag on the item view; a holder without that tag gives
                // null through the safe cast, and the click is dropped.
                val fastAdapter = holder.itemView.getTag(com.mikepenz.fastadapter.R.id.fastadapter_item_adapter) as? com.mikepenz.fastadapter.FastAdapter<*>
                if (fastAdapter != null) {
                    val position = fastAdapter.getHolderAdapterPosition(holder)
                    // RecyclerView reports NO_POSITION for a holder with no current adapter
                    // position; such a click is dropped rather than passing -1 on.
                    if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                        // The bound item also comes from a tag on the holder and is handed to the
                        // hook as its item argument; without that tag the click is dropped.
                        val displayKey = com.mikepenz.fastadapter.FastAdapter.getHolderAdapterItemTag(holder)
                        if (displayKey != null) {
                            // Generic type arguments are erased, so these casts check nothing
                            // about item types here; they only let a hook of any item type receive
                            // the adapter and item.
                            @Suppress("UNCHECKED_CAST")
                            (hook as com.mikepenz.fastadapter.listeners.ClickEventHook<com.mikepenz.fastadapter.GenericItem>)
                                .onClick(v, position, fastAdapter as com.mikepenz.fastadapter.FastAdapter<com.mikepenz.fastadapter.GenericItem>, displayKey as com.mikepenz.fastadapter.GenericItem)
                        }
                    }
                }
            }
            // next receives one less than data.position, so a position of 3 passes 2.
            7 -> { // PodcastPlayerCollapsedViewImpl: listener.next(data.position - 1)
                (target as sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerCollapsedViewImpl)
                    .let { (payload as sg.com.selsadex.app.views.bnavigation.play.podcast.player.listeners.OnPlayerListener).next(it.data.position - 1) }
            }
            8 -> { // ArticleDetailsActivityViewImpl speech button: only when pressed,
                //         reports the toggled state for the article at pager.currentItem
                val impl = target as ArticleDetailsActivityViewImpl
                val pager = impl.binding.articleViewPager
                // Only a click while the view reports pressed is forwarded. playing is the inverse
                // of the current selected state, so a selected button reports false.
                if (v.isPressed) {
                    val currentPosition = pager.currentItem
                    val playing = !v.isSelected
                    // The list entry at the pager's current item must be an ArticleInfo; its id
                    // and that same index go to the listener.
                    val articleId = (impl.list[currentPosition] as ArticleInfo).id
                    (payload as SpeechClickListener).onClick(playing, articleId, currentPosition)
                }
            }
            // The article is taken from the pager's current item at click time, not when the
            // dispatcher was built.
            9 -> { // ArticleDetailsActivityViewImpl share: shareClick over pager.currentItem
                val impl = target as ArticleDetailsActivityViewImpl
                val pager = impl.binding.articleViewPager
                (payload as ShareClickListener).onClick((impl.list[pager.currentItem] as ArticleInfo).id)
            }
            10 -> { // ArticleDetailsDisplay external link: launchWebView(externalUrl, section.name)
                val d = target as ArticleDetailsDisplay
                // The URL and the section name both come from the same ArticleDetail payload;
                // loginManager and webViewUtil are read through value at click time.
                sg.com.selsadex.app.utils.Utils.launchWebView(
                    d.rootView.context,
                    d.loginManager.value,
                    (payload as sg.com.selsadex.platformdata.models.network.ArticleDetail).externalUrl,
                    d.webViewUtil.value,
                    (payload as sg.com.selsadex.platformdata.models.network.ArticleDetail).section.name,
                )
            }
            11 -> { // ArticleDetailsDisplay gallery: onImagesClick(handler.galleryMedia) (null listener no-op)
                // The nullable cast lets a dispatcher built with a null listener do nothing on
                // click.
                val l = target as GalleryClickListener?
                if (l != null) l.onImagesClick((payload as sg.com.selsadex.app.views.details.usecases.BaseGalleryHandler).galleryMedia)
            }
            12 -> { // ArticleDetailsDisplay keyword chip: onClick(keyword) (null listener no-op)
                val l = target as KeywordClickListener?
                if (l != null) l.onClick((payload as sg.com.selsadex.platformdata.models.network.Keyword))
            }
            13 -> { // SearchAutoCompleteViewHolder -> listener.onSearchResultClicked(item)
                (target as SearchAutoCompleteViewHolder).listener.onSearchResultClicked((payload as sg.com.selsadex.network.model.SearchAutoCompleteData))
            }
            14 -> { // AwareDialog listener: clicked(dialog)
                (target as AwareDialog.OnClickListener).clicked((payload as AwareDialog))
            }
            15 -> { // BookmarksTutorial dismiss: preferences[displayKey] = true; dialog.dismiss()
                val t = target as BookmarksTutorial
                // The shown flag is stored under the key from the tutorial's resource ids before
                // the dialog is dismissed.
                t.preferences[t.resourceIds.displayKey] = true
                (payload as android.app.Dialog).dismiss()
            }
            else -> { // EpaperFragmentTutorial dismiss: preferences[displayKey] = true; dialog.dismiss()
                // This branch is reached by every kind other than 0 to 15, so a wrong kind lands
                // here and fails at this cast unless the target is an EpaperFragmentTutorial.
                val t = target as EpaperFragmentTutorial
                t.preferences[t.resourceIds.displayKey] = true
                (payload as android.app.Dialog).dismiss()
            }
        }
    }

}
