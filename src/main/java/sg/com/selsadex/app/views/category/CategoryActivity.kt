/*
 * Shows one feed chosen from the launch intent's extras, along with the shared podcast player. The
 * companion's starter methods each put one kind of extra on an intent. onCreate reads the extras
 * back and turns the first one present, in a fixed order, into a CategoryView.State for the
 * injected CategoryView. Before that, onCreate inflates the view, gives it the fragment manager,
 * creates the player and wires the podcast view model's visibility updates to the view, so these
 * calls must keep their order. The view model's listener is removed again in onDestroy.
 */
package sg.com.selsadex.app.views.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastPlayerVisibilityObserver
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.platformdata.models.articles.TagFooterLink
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Section
import timber.log.Timber

class CategoryActivity : BaseActivity() {

    /**
     * CategoryView comes from Koin and is resolved on its first use in onCreate.
     */
    private val categoryViewLazy: Lazy<CategoryView> = inject()
    val categoryView: CategoryView get() = categoryViewLazy.value
    /**
     * This view model comes from Koin and belongs to the activity; setup in onCreate and
     * removeListener in onDestroy bracket the activity's lifetime.
     */
    private val podcastVMLazy: Lazy<PodcastVM> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate must run first, because it sets the content view and the NavController that the
        // later state changes need.
        categoryView.inflate(this)
        // Each extra is read on its own and any of them may be null; the keys must match the ones
        // the starter methods write.
        val section = intent.getParcelableExtra<Section?>(KEY_SECTION_KEYWORD)
        val keyword = intent.getParcelableExtra<Keyword?>(KEY_KEYWORD)
        val tagFooterLink = intent.getParcelableExtra<TagFooterLink?>(KEY_TAG_FOOTER_LINK)

        val tagAliasString = intent.getStringExtra("views.sectionfeed.key_tag_alias")
        val authorAliasString = intent.getStringExtra(KEY_AUTHOR_ALIAS)
        // A missing tagging extra becomes an empty string, so the tag alias and author alias
        // states never get null values.
        val taggingNameString = intent.getStringExtra("views.sectionfeed.key_tagging_name") ?: ""
        val taggingFromString = intent.getStringExtra("views.sectionfeed.key_tagging_from") ?: ""


        with(categoryView) {
            // The fragment manager must be set before createPodcastPlayer, which does nothing
            // without it.
            setFragmentManager(supportFragmentManager)
            createPodcastPlayer()
            podcastVMLazy.value.run {
                setup()
                // Visibility updates are observed for this activity's lifecycle, through an
                // observer built around categoryView.
                observePodcastPlayerVisibilityState(
                    this@CategoryActivity,
                    PodcastPlayerVisibilityObserver(categoryView)
                )
            }
            when {
                // The first non-null extra wins, in the order section, keyword, tag footer link,
                // tag alias, author alias. For example, an intent that carries both a keyword and
                // a tag alias opens only the keyword feed.
                section != null -> {
                    Timber.d(">>> CategoryActivity LoadSection section: $section")
                    changeState(CategoryView.State.LoadSection(section))
                }

                keyword != null -> {
                    Timber.d(">>> CategoryActivity LoadKeyword keyword: $keyword")
                    changeState(CategoryView.State.LoadKeyword(keyword))
                }

                tagFooterLink != null -> {
                    Timber.d(">>> CategoryActivity LoadMoreFeedByLink tagFooterLink: $tagFooterLink")
                    changeState(CategoryView.State.LoadMoreFeedByLink(tagFooterLink))
                }

                tagAliasString != null -> {
                    Timber.d(">>> CategoryActivity LoadFeedByTagAlias tagAlias: $tagAliasString")
                    changeState(
                        CategoryView.State.LoadFeedByTagAlias(
                            tagAliasString,
                            taggingNameString,
                            taggingFromString
                        )
                    )
                }

                authorAliasString != null -> {
                    Timber.d(">>> CategoryActivity LoadFeedByAuthorAlias authorAlias: $authorAliasString")
                    changeState(
                        CategoryView.State.LoadFeedByAuthorAlias(
                            authorAliasString,
                            taggingNameString,
                            taggingFromString
                        )
                    )
                }

                else -> {
                    // With no recognised extra, as from the starter that takes no arguments, the
                    // bookmarks state is sent.
                    Timber.d(">>> CategoryActivity LoadBookmarks")
                    // CategoryViewImpl opens the bookmarks screen for this state.
                    changeState(CategoryView.State.LoadBookmarks(this@CategoryActivity))
                    // Returning here skips the dialog setup below, so only the other branches
                    // reach it.
                    return
                }
            }
        }

        // The dialog host is looked up in the layout that inflate set as the content view.
        val dialogComposeView = findViewById<ComposeView>(AppResources.id.dialogComposeView)
        setupAppDialog(dialogComposeView)
    }

    override fun onDestroy() {
        // This undoes the setup call made in onCreate.
        podcastVMLazy.value.removeListener()
        super.onDestroy()
    }

    companion object {

        /**
         * These keys are shared by the starter methods and onCreate; if one side changes a key,
         * that extra is no longer read.
         */
        const val KEY_SECTION_KEYWORD = "KEY_SECTION_KEYWORD"
        const val KEY_KEYWORD = "KEY_KEYWORD"
        const val KEY_TAG_FOOTER_LINK = "TAG_FOOTER_LINK"
        const val KEY_AUTHOR_ID = "authorId"
        const val KEY_AUTHOR_NAME = "authorName"
        const val KEY_AUTHOR_ALIAS = "authorAlias"

        /**
         * Each starter builds an explicit intent for this activity with one kind of extra, and
         * that extra picks the branch onCreate takes.
         */
        fun startActivity(context: Context, section: Section) {
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra(KEY_SECTION_KEYWORD, section)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, authorId: Long, authorName: String) {
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra(KEY_AUTHOR_ID, authorId)
            intent.putExtra(KEY_AUTHOR_NAME, authorName)
            context.startActivity(intent)
        }

        /**
         * The intent carries no extras, so onCreate ends in the bookmarks branch.
         */
        fun startActivity(
            context: Context
        ) {
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, keyword: Keyword) {
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra(KEY_KEYWORD, keyword)
            context.startActivity(intent)
        }

        fun startActivity(
            context: Context,
            tagFooterLink: TagFooterLink
        ) {
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra(KEY_TAG_FOOTER_LINK, tagFooterLink)
            context.startActivity(intent)
        }

        /**
         * open a TagAlias Article List.
         */
        fun startActivityByTagAlias(
            context: Context,
            tagAlias: String,
            taggingName: String,
            taggingFrom: String
        ) {
            // The tag alias and tagging keys are written as literals that must equal the ones
            // onCreate reads.
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra("views.sectionfeed.key_tag_alias", tagAlias)
            intent.putExtra("views.sectionfeed.key_tagging_name", taggingName)
            intent.putExtra("views.sectionfeed.key_tagging_from", taggingFrom)
            context.startActivity(intent)
        }

        /**
         * open a Author Article List.
         */
        fun startActivityByAuthorAlias(
            context: Context,
            authorAlias: String,
            taggingName: String,
            taggingFrom: String
        ) {
            // Uses the same tagging name and tagging source keys as the tag alias starter, so both
            // alias states receive them the same way.
            val intent = Intent()
            intent.setClass(context, CategoryActivity::class.java)
            intent.putExtra(KEY_AUTHOR_ALIAS, authorAlias)
            intent.putExtra("views.sectionfeed.key_tagging_name", taggingName)
            intent.putExtra("views.sectionfeed.key_tagging_from", taggingFrom)
            context.startActivity(intent)
        }
    }


}
