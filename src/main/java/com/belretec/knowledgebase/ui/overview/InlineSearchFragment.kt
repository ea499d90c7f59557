package com.belretec.knowledgebase.ui.overview

import androidx.fragment.app.Fragment

/**
 * The help-centre articles suggested inline on the front page. The suggestions themselves (its
 * view model, InlineSearchViewModel, and their list) come with the help-centre screens; until
 * then the front page's container stays empty.
 */
class InlineSearchFragment : Fragment()
